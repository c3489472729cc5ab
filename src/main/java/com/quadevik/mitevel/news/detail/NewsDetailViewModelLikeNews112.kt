/*
 * Posts the new like status for one news item, paired with recId, through the news HTTP service.
 * Its caller has already updated the state.
 */
package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.news.export.data.News
import network.ApiResult
import app.news.NewsLikeRequest

internal suspend fun
    NewsDetailViewModel.likeNews1(
    recId: String,
    it: News, newActionStatus: Int
){
    val repositoryMy = newsHttpService()
    val result = repositoryMy.likeNews(NewsLikeRequest(recId, it.newsId, newActionStatus))
    if (result is ApiResult.Success) {

    }
}
