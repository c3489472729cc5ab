/*
 * Refreshes the stored news-bar items for the current country and language, guarded by a shared
 * refreshing flag on NewsServiceImpl and a stored last-refresh timestamp, then writes the fetched
 * items through the offset DAO.
 */
package com.quadevik.mitevel.news.service

import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.news.export.data.NewsNotifyItem
import com.quadevik.mitevel.news.repository.NewsLocalGlobalSource
import network.ApiResult
import app.news.NewsNotifyRequest
import kotlinx.coroutines.CoroutineScope

internal class NewsServiceImplLoadNewsBarNewsClosure(
    private val newsService: NewsServiceImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Skips the whole run while another run has the shared flag set.
        if (NewsServiceImpl.newsBarRefreshing) return
        NewsServiceImpl.newsBarRefreshing = true
        // runCatching swallows any failure from the request or database write, so the flag below
        // is still cleared.
        runCatching {
            // Captured once; for example, a stored 1,000,000 and now 1,250,000 gives 250,000, not
            // above 300,000, so no request is sent.
            val timestamp = System.currentTimeMillis()
            // Refresh the news bar at most once every five minutes
            if (timestamp - NewsLocalGlobalSource().latestRefreshCategoryTimestamp > 300000) {
                (newsService.newsHttpService()
                    .notifyNews(
                        NewsNotifyRequest(
                            AppLocalConfigManager.currentCountryLang.country,
                            AppLocalConfigManager.currentCountryLang.lang, 1
                        )
                    ) as? ApiResult.Success)
                    ?.response?.data?.let { notifyNewsResult ->
                        notifyNewsResult.news?.map<NewsNotifyItem, NewsNotifyItem> {
                            // Each item gets its own fresh clock reading rather than the captured
                            // timestamp.
                            it.copy(
                                createdTime = System.currentTimeMillis()
                            )
                        }?.let { data ->
                            DBManager.offsetDao()?.replaceNotifyItems(ArrayList(data))
                        }
                        // Saved whenever data is non-null, even if news is null and nothing was
                        // written.
                        NewsLocalGlobalSource().latestRefreshCategoryTimestamp = timestamp
                    }
            }
        }
        NewsServiceImpl.newsBarRefreshing = false
    }
}
