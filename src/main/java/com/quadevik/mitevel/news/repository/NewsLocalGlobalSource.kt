/*
 * Holds app-wide news state in the MMKV store with the fixed id mitevel.app: startup and
 * first-show flags, step and view counters, refresh, sync and cache-expiry timestamps,
 * reading-task strings and the notification news item. Every instance uses that same id.
 */
package com.quadevik.mitevel.news.repository

import com.fenmero.framework.frame.storage.mmkv.MMKVObjectProperty as MMKVObjectDelegate
import com.fenmero.framework.frame.storage.mmkv.MMKVOwner
import com.fenmero.framework.frame.storage.mmkv.mmkvBool
import com.fenmero.framework.frame.storage.mmkv.mmkvInt
import com.fenmero.framework.frame.storage.mmkv.mmkvLong
import com.fenmero.framework.frame.storage.mmkv.mmkvNullableString
import com.quadevik.mitevel.base.service.AppService
import com.quadevik.mitevel.base.notification.NewsBarService
import com.quadevik.mitevel.news.export.data.NewsNotifyItem

import androidx.activity.t_2

class NewsLocalGlobalSource : MMKVOwner {
    override val id: String = "mitevel.app"

    var isFistShowNewsListEvent by mmkvBool(false)

    var actionForYouStep by mmkvInt(0)
    var actionCategoryStep by mmkvInt(0)
    var viewCount by mmkvInt(0)

    var isStartupForYouNewsLoaded by mmkvBool(false)

    var isStartupTopNewsLoaded by mmkvBool(false)

    var latestRefreshCategoryTimestamp by mmkvLong(0)

    var lastNewsbarSyncTimestamp by mmkvLong(0)

    var lastReadingTask by mmkvNullableString()

    var lastShowReadingRewardTip by mmkvNullableString()

    var cacheLiveTime by mmkvLong(0)

    /**
     * The item is stored before the notification bar helper is told to refresh, with false passed
     * in.
     */
    fun updateNotificationNews(newsNotifyResult: NewsNotifyItem){
        notificationNews = newsNotifyResult
        NewsBarService.NotificationHelper.refresh(false)
    }

    private val appService: AppService by lazy {
        t_2.g(AppService::class.java)
    }

    /**
     * This is an object-typed value. Until one is saved, it reads as an item built from 10000,
     * Click to refresh News, a link string and 0.
     */
    var notificationNews by MMKVObjectDelegate(
        NewsNotifyItem::class.java,
        NewsNotifyItem("10000", "Click to refresh News",
        "",
            "lvns://mitevel/main/activity",
        "",
        0)
    )
}
