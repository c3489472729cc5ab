/*
 * Declares the news module's services as a router provider, so other modules reach them through
 * the router instead of a direct dependency: news-bar loading and refresh, notification state, the
 * news list screen and comment actions.
 */
package com.quadevik.mitevel.news.export

import com.alibaba.android.arouter.facade.template.IProvider
import com.quadevik.mitevel.news.export.data.NewsNotifyItem
import com.quadevik.mitevel.news.main.NewsListFragment

interface NewsService : IProvider {

    fun checkAndLoadNewsBarNews()

    fun tryRefreshNewsBarNews()

    fun dismissNotify()

    fun refreshNews()

    val notifyItem: NewsNotifyItem

    fun isNotifyEnabled(): Boolean

    val pendingNotifyItem: NewsNotifyItem

    val newsListFragment: NewsListFragment

    /**
     * Suspend members must be called from a coroutine, and each returns a Boolean outcome.
     */
    suspend fun reportComment(commentId: Long): Boolean

    suspend fun syncNewsBarNews(): Boolean

    suspend fun refreshNewsBarNews(): Boolean

    suspend fun replyComment(
        newsId: String, content: String, commentId: Long, replyId: Long
    ): Boolean

    suspend fun likeComment(newsId: String, commentId: Long): Boolean


    fun tryLoadNews(newsId: String)

    /** Loads what this part's first screen shows, at app start. */
    fun loadFirstFrameData()
}
