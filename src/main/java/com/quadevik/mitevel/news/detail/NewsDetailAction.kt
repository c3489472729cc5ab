package com.quadevik.mitevel.news.detail

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsComment

/**
 * Sealed, so a when over these actions can cover every case without an else branch, and adding an
 * action makes each such when handle it.
 */
sealed class NewsDetailAction {
    /**
     * Objects carry no payload and compare by identity, while data classes compare by their
     * fields.
     */
    object Exit : NewsDetailAction()
    object Close : NewsDetailAction()
    data class GetNewsDetailData(
        val recId: String,
        val gender: String,
        val from: String,
        val newsId: String,
        val news: News?,
        val activity: Activity
    ) : NewsDetailAction()

    data class ChangeReadMode(val mode: Int, val news: News?) : NewsDetailAction()
    object Retry : NewsDetailAction()
    data class LikeNews(val recId: String, val likeStatus: Int) : NewsDetailAction()
    data class ReportNews(val news: News) : NewsDetailAction()
    data class GetNewsTaskData(val newsId: String) : NewsDetailAction()
    data class GetNewsTaskDataCache(val newsId: String) : NewsDetailAction()
    data class LikeMoreNews(
        val recId: String,
        val pos: Int,
        val newsId: String,
        val likeStatus: Int
    ) : NewsDetailAction()

    data class LoadMoreComment(val newsId: String) : NewsDetailAction()
    data class SendComment(
        val comment: String,
        val newsId: String,
        val replyComment: NewsComment?
    ) : NewsDetailAction()

    data class ReportComment(val commentId: Long) : NewsDetailAction()
    data class LikeComment(val pos: Int, val comment: NewsComment, val newsId: String) :
        NewsDetailAction()   //评论点赞

    /**
     * pos and replyPos are kept as separate positions for the comment and its reply.
     */
    data class LikeReplyComment(
        val pos: Int,
        val replyPos: Int,
        val replyComment: NewsComment,
        val newsId: String
    ) :
        NewsDetailAction()   //评论的回复点赞
    data class ShareComplete(val shareId: String) : NewsDetailAction()
    data class GetBannerAds(val activity: Activity) : NewsDetailAction()

    /** Loads banner ads for the detail page; they need the hosting activity. */
    data class GetBannerAdsAction(val activity: FragmentActivity) : NewsDetailAction()

    /** The reader reached the end of the article. */
    data class ScrolledToBottom(val newsId: String) : NewsDetailAction()

    /** The reader has scrolled into the article, so a reading guide is no longer needed. */
    object ExitGuide : NewsDetailAction()

    /** Sent once the detail screen's views are set up, before it follows the state. */
    class CollectNewsState : NewsDetailAction()

    /** The reader scrolled past the article's start: time to offer the reading reward. */
    class OpenRewardDialog : NewsDetailAction()
}
