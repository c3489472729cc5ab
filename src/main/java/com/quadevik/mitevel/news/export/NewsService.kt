package com.quadevik.mitevel.news.export

import com.alibaba.android.arouter.facade.template.IProvider
import com.quadevik.mitevel.news.export.data.NewsNotifyItem
import com.quadevik.mitevel.news.main.NewsListFragment

interface NewsService : IProvider {

    fun reset()

    fun showNotify()

    fun dismissNotify()

    fun refreshNews()

    val notifyItem: NewsNotifyItem

    fun stopPolling()

    fun isNotifyEnabled(): Boolean

    val pendingNotifyItem: NewsNotifyItem

    val newsListFragment: NewsListFragment

    suspend fun loadNotifyItem(pageIndex: Long): Result<Unit>

    suspend fun checkNotifyPermission(): Boolean

    suspend fun requestPermission(): Boolean

    suspend fun reportRead(
        newsId: String, requestId: String, readingSeconds: Long, timestamp: Long
    ): Boolean

    suspend fun followUser(userId: String, uid: Long): Boolean


    fun openTopic(topic: String)

    /** Loads what this part's first screen shows, at app start. */
    fun loadFirstFrameData()
}
