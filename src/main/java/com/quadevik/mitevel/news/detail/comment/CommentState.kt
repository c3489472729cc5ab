package com.quadevik.mitevel.news.detail.comment

import com.airbnb.mvrx.MavericksState
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsComment

// 回复页面
data class CommentState(
    val comments: List<NewsComment> = emptyList()
    , val topNews: News? = null
    , val recommendNews: List<News> = emptyList()  // 推荐的新闻列表
    , val commentNumber: Long = -1L
    , val hasMore: Boolean = true
    , val isRequest: Boolean = false
    , val topReplyComment: NewsComment? = null
) : MavericksState
