/*
 * Refreshes the news-bar notification only when the database holds no notify items: it fetches the
 * latest single news item for the current country and language, stores the timestamped items,
 * pushes the first to the local source, then preloads.
 */
package com.quadevik.mitevel.news.service

import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.news.export.data.NewsNotifyItem
import network.ApiResult
import app.news.NewsNotifyRequest

internal suspend fun NewsServiceImpl.tryLoadAndRefreshNewsBarNews() {
    // 优先从数据库中读取通知新闻列表，如果存在新闻条通知列表则不重新请求
    val dao = DBManager.offsetDao()
    // A null DAO also counts as empty, so the network fetch still runs.
    if (dao?.getNotifyItems().isNullOrEmpty()) {
        // 如果不存在通知列表，则从网络中拉去最新的 1 条新闻列表，如果拉取到了则进行刷新新闻条数据
        val response = newsHttpService().notifyNews(
            NewsNotifyRequest(
                country = AppLocalConfigManager.currentCountryLang.country,
                lang = AppLocalConfigManager.currentCountryLang.lang,
                count = 1,
            )
        )
        // Any non-success result leaves the database and notification unchanged.
        if (response is ApiResult.Success) {
            val apiSuccess = response.response
            val notifyResult = apiSuccess.data
            val news = notifyResult?.news
            if (news != null) {
                val count = news.size
                // 每条新闻记录当前时间戳
                val notifyItems = mutableListOf<NewsNotifyItem>().apply {
                    news.forEach { newsItem ->
                        add(
                            newsItem.copy(createdTime = System.currentTimeMillis())
                        )
                    }
                }
                // 更新最新的新闻列表
                val latestNewsNotify = notifyItems.firstOrNull()
                // An empty news list still replaces stored items with an empty list and, with no
                // first item, skips the notification update but still preloads.
                DBManager.offsetDao()?.replaceNotifyItems(ArrayList(notifyItems))

                // 刷新最新的新闻
                latestNewsNotify?.let {
                    newsLocalSource.updateNotificationNews(
                        newsNotifyResult = it
                    )
                }

                // 通知条拉取到新新闻数据时尝试进行预加载
                appService.preload()
            }
        }
    }
}
