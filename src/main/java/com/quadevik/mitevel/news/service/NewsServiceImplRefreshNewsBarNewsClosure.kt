/*
 * Stores one notify item as the notification news in the news service's local source, then calls
 * the news-bar helper's refresh with false, in that order.
 */
package com.quadevik.mitevel.news.service

import com.quadevik.mitevel.news.export.data.NewsNotifyItem
import kotlinx.coroutines.CoroutineScope
import com.quadevik.mitevel.base.notification.NewsBarService

internal class NewsServiceImplRefreshNewsBarNewsClosure(
    private val newsService: NewsServiceImpl,
    private val item: NewsNotifyItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        newsService.newsLocalSource.notificationNews = item
        NewsBarService.NotificationHelper.refresh(false)
    }
}
