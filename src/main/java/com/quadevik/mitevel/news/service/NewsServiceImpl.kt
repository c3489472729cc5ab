/*
 * Implements the news service registered under the router path "/news/service": it warms startup
 * caches, drives the news-bar notification, and forwards comment actions and single-article
 * prefetches to the news repository. Background loaders run on IO coroutines, and companion flags
 * stop two copies of the same loader from running at once. Pending news-bar items live in the
 * offset DAO. The fetch paths replace the whole stored list, and the display paths take the first
 * stored item and delete it. Display is done on the main thread, through a closure for the refresh
 * path and directly for the dismiss path.
 */
package com.quadevik.mitevel.news.service

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmero.framework.frame.coroutine.ThreadUtil
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.getGson
import com.fenmero.global.stat.HttpReportStatEvent
import com.fenmero.global.stat.StartupReportStatEvent
import com.fenmero.global.statistics.CommonEventValue.Feedback
import com.quadevik.mitevel.base.CoroutineLauncher
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.base.notification.NewsBarService
import com.quadevik.mitevel.base.service.AppService
import com.quadevik.mitevel.news.export.NewsService
import com.quadevik.mitevel.news.export.data.NewsNotifyItem
import com.quadevik.mitevel.news.main.NewsListFragment
import com.quadevik.mitevel.news.offline.manager.OfflineDownloadManager
import com.quadevik.mitevel.news.repository.NewsCategoryCacheSource
import com.quadevik.mitevel.news.repository.NewsLocalGlobalSource
import app.news.ContentParser
import app.news.NewsDetailRequest
import app.news.NewsNotifyRequest
import app.news.NewsRepository
import network.ApiResult
import comment.CommentLikeRequest
import comment.CommentRequest
import prefs.CountryPrefs
import stats.FeedbackStatEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Route(path = "/news/service")
class NewsServiceImpl : NewsService {
    /**
     * These are process-wide reentrancy guards shared by every instance. Each guarded loader sets
     * its flag under a lock on Companion and clears it in a finally block, so an early return or
     * an exception still releases it.
     */
    companion object {
        @Volatile
        var firstFrameLoading = false
        @Volatile
        var topNewsLoading = false
        var newsBarRefreshing = false
        @Volatile
        var tryLoadingNews = false
    }

    /**
     * Resolved through ARouter the first time it is read. The refresh paths use it to call
     * preload() after news-bar content has been shown.
     */
    val appService by lazy { ARouter.getInstance().navigation(AppService::class.java) }

    /**
     * Starts two independent IO coroutines, one for the for-you startup feed and one for the top
     * feed, so neither waits on the other.
     */
    override fun loadFirstFrameData() {
        CoroutineScope(Dispatchers.IO).launch {
            // Check-and-set under the lock: only the caller that sees false proceeds. A concurrent
            // call skips the whole block instead of waiting for it.
            if (synchronized(Companion) { if (firstFrameLoading) false else { firstFrameLoading = true; true } }) {
                try {
                    // For country "in" and lang "en" the key is "in_en_foryou_1_". A non-empty
                    // cached value under this key makes the network request unnecessary.
                    val cacheKey = AppLocalConfigManager.currentCountryLang.country + "_" + AppLocalConfigManager.currentCountryLang.lang+ "_foryou_1_"
                    var cache = NewsCategoryCacheSource.loadFromCache(cacheKey)
                    if (cache != "") {
                        return@launch
                    }
                    if (NewsLocalGlobalSource().isStartupForYouNewsLoaded) {
                        return@launch
                    }
                    // The flag is set before the request, so a failed or empty response is not
                    // retried through this path while the flag still reads true.
                    NewsLocalGlobalSource().isStartupForYouNewsLoaded = true
                    // If either the country or the language is empty, no request is made, but the
                    // loaded flag above has already been set.
                    if (AppLocalConfigManager.currentCountryLang.country.isNotEmpty() && AppLocalConfigManager.currentCountryLang.lang.isNotEmpty()) {
                        var start = System.currentTimeMillis()
                        when (val result =
                            newsHttpService().getStartupForYou(AppLocalConfigManager.currentCountryLang.country,AppLocalConfigManager.currentCountryLang.lang)) {
                            is ApiResult.Success -> {
                                // Only the successful response is timed and reported, and only
                                // when it carries data.
                                var elapsedTime = System.currentTimeMillis() - start
                                result.value.data?.let {
                                    StartupReportStatEvent(HttpReportStatEvent.Action.CONNECT_SUCCESS).apply {
                                        uriKey.set("/v1/news/startup_foryou")
                                        elapsedTimeKey.set(elapsedTime)
                                        stateKey.set("1")
                                    }.flushEvents()

                                    // Stores the payload with cacheTime stamped at save time. The
                                    // next call finds this entry non-empty and returns early.
                                    NewsCategoryCacheSource.saveToCache(cacheKey, getGson().toJson(it.copy(cacheTime = System.currentTimeMillis())))
                                }
                            }

                            is ApiResult.Error -> {

                            }
                        }
                    }
                } finally {
                    firstFrameLoading = false
                }
            }
        }
        // Follows the same steps as the first loader with its own key, its own flag and its own
        // guard, and it sends no stat event.
        CoroutineScope(Dispatchers.IO).launch {
            if (synchronized(Companion) { if (topNewsLoading) false else { topNewsLoading = true; true } }) {
                try {

                    // For "in"/"en" the key is "in_en_top".
                    val cacheKeyTop = AppLocalConfigManager.currentCountryLang.country + "_" + AppLocalConfigManager.currentCountryLang.lang+ "_top"
                    var cache1 = NewsCategoryCacheSource.loadFromCache(cacheKeyTop)
                    if (cache1 != "") {
                        return@launch
                    }

                    if (NewsLocalGlobalSource().isStartupTopNewsLoaded) {
                        return@launch
                    }
                    NewsLocalGlobalSource().isStartupTopNewsLoaded = true
                    if (AppLocalConfigManager.currentCountryLang.country.isNotEmpty() && AppLocalConfigManager.currentCountryLang.lang.isNotEmpty()) {
                        var start = System.currentTimeMillis()
                        when (val result =
                            newsHttpService().getStartupForYouTop(AppLocalConfigManager.currentCountryLang.country,AppLocalConfigManager.currentCountryLang.lang)) {
                            is ApiResult.Success -> {
                                result.value.data?.let {
                                    NewsCategoryCacheSource.saveToCache(cacheKeyTop, getGson().toJson(it.copy(cacheTime =  System.currentTimeMillis())))
                                }
                            }

                            is ApiResult.Error -> {

                            }
                        }
                    }
                } finally {
                    topNewsLoading = false
                }
            }
        }
    }

    /**
     * This instance is reused for the news-bar timestamp and the notification item. The startup
     * loaders build fresh instances instead.
     */
    val newsLocalSource by lazy { NewsLocalGlobalSource() }

    /**
     * This is a function, not a repository, so every call site invokes newsHttpService() to get
     * the repository.
     */
    internal val newsHttpService: () -> NewsRepository by ApiHolder(NewsRepository::class.java)

    override fun init(context: Context) {
    }

    /**
     * Each read builds a new fragment, so callers should keep the reference they receive.
     */
    override val newsListFragment: NewsListFragment get() {
        return NewsListFragment()
    }

    override fun refreshNews() {
        OfflineDownloadManager.scheduleAutoDownload()
    }

    /**
     * Moves the suspend refresh onto the IO scope so that callers on the main thread are not
     * blocked.
     */
    override fun tryRefreshNewsBarNews() {
        ThreadUtil.getIoScope().launch(Dispatchers.IO) {
            refreshNewsBarNews()
        }
    }

    /**
     * Runs on the caller's thread. It pops the first stored item and removes it from storage even
     * when the item is too old to show.
     */
    override fun dismissNotify() {
        var offsetList = DBManager.offsetDao()?.getNotifyItems()
            if (!offsetList.isNullOrEmpty()) {
                val item = offsetList.get(0)
                DBManager.offsetDao()?.deleteNotifyItem(item)
                val currentTime = System.currentTimeMillis()
                // The window is 3 h = 10,800,000 ms. An item created 4 hours ago is deleted and
                // never shown, and lastRefreshTime is left unchanged.
                if (currentTime - item.createdTime <= 3 * 60 * 60 * 1000) {
                    try {
                        Log.i("tag_push", "show local news-bar msg:$item success")
                        // Shows the notification with alert on, for this single item.
                        NewsBarService.NotificationHelper.buildNotification(
                            false,
                            alert = true,
                            item
                        )
                        // 埋点：推送实际展示
                        FeedbackStatEvent(Feedback.PUSH_DISPLAY).apply {
                            msgType.setValue(item.msgType.toString())
                            timestamp.setValue(System.currentTimeMillis())
                            msgRecId.setValue(item.msgRecId.toString())
                            source.setValue("newsbar_push")

                            // 系统通知总开关 + 渠道开关
                            val context = ContextUtils.getAppContext()
                            // Records whether notifications could actually reach the user, so the
                            // display event can be read against the permission state.
                            val systemNotificationAllowed = androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()
                            val channelAllowed = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                val nm = context.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
                                // On API 26 and above the news-bar channel's importance is
                                // checked. A missing channel gives null, which is not
                                // IMPORTANCE_NONE, so it counts as allowed.
                                val ch = nm.getNotificationChannel("notification.news.bar.v1")
                                ch?.importance != NotificationManager.IMPORTANCE_NONE
                            } else true
                            option.setValue(systemNotificationAllowed && channelAllowed)

                            // Both the notification and the stat code share this try. A failure in
                            // either is swallowed, so the time update below still runs.
                            state.setValue(if (ContextUtils.isAppForeground()) "foreground" else "background")
                        }.flushEvents()
                    } catch (_: Throwable) {
                    }

                    // Updated only when an item inside the 3-hour window was processed.
                    CountryPrefs().lastRefreshTime =  System.currentTimeMillis()
                }


            }
    }


    /**
     * Shows a stored item first. Otherwise it fetches fresh items from the network. Every path
     * that completes returns true, including an API error, and thrown exceptions propagate.
     */
    override suspend fun refreshNewsBarNews(): Boolean {
        var offsetList = DBManager.offsetDao()?.getNotifyItems()

        if (!offsetList.isNullOrEmpty()) {
            // The head item is consumed: it is deleted before any freshness check, so a stale head
            // is dropped and the next call looks at the following item.
            val item = offsetList.get(0)
            DBManager.offsetDao()?.deleteNotifyItem(item)
            // The window here is 12 h = 43,200,000 ms. A 5-hour-old item is shown and no network
            // call is made.
            if (System.currentTimeMillis() - item.createdTime <= 12 * 60 * 60 * 1000) {
                // The closure receives this service and the item, and runs on the main thread. The
                // code resumes on IO only after it finishes.
                withContext(Dispatchers.Main, NewsServiceImplRefreshNewsBarNewsClosure(this, item))
                appService.preload()
                return true
            }
        }

        // The last argument 1 is passed as given. The request uses the current country and
        // language.
        when (val result = newsHttpService().notifyNews(NewsNotifyRequest(AppLocalConfigManager.currentCountryLang.country,AppLocalConfigManager.currentCountryLang.lang, 1))) {
            is ApiResult.Success -> {
                result.value.data?.news?.let { news ->
                    val notifyItems = news.map { newsItem ->
                        newsItem.copy(
                            createdTime = System.currentTimeMillis()
                        )
                    }

                    val first = notifyItems.firstOrNull()
                    // Replaces the stored list with every fetched item stamped with the same
                    // creation time, including the one shown next. That item therefore stays
                    // stored until a later pop removes it.
                    DBManager.offsetDao()?.replaceNotifyItems(ArrayList(notifyItems))
                    if (first != null) {
                        withContext(Dispatchers.Main, NewsServiceImplRefreshNewsBarNewsClosure(this, first))
                    }
                    appService.preload()
                }
            }

            is ApiResult.Error -> {
            }
        }
        return true
    }

    /**
     * Same fetch and store as the refresh path, with nothing shown. It returns true only when the
     * response carries a news list, even an empty one.
     */
    override suspend fun syncNewsBarNews(): Boolean {
        val result = newsHttpService().notifyNews(NewsNotifyRequest(AppLocalConfigManager.currentCountryLang.country,AppLocalConfigManager.currentCountryLang.lang, 1))
        if (result is ApiResult.Success) {
            val news = result.value.data?.news
            if (news != null) {
                val notifyItems = news.map { newsItem ->
                    newsItem.copy(
                        createdTime = System.currentTimeMillis()
                    )
                }
                DBManager.offsetDao()?.replaceNotifyItems(ArrayList(notifyItems))
                return true
            }
        }
        return false
    }

    /**
     * The stored timestamp acts as an expiry. Notifications count as enabled until the current
     * time reaches it, and a timestamp of 0 means never enabled.
     */
    override fun isNotifyEnabled(): Boolean {
        val currentTime = System.currentTimeMillis()
        return currentTime < newsLocalSource.lastNewsbarSyncTimestamp
    }

    /**
     * This is read fresh from local storage on each access.
     */
    override val notifyItem: NewsNotifyItem get() {
        return newsLocalSource.notificationNews
    }

    override fun checkAndLoadNewsBarNews() {
        ThreadUtil.getIoScope().launch(Dispatchers.IO) {
            // "10000" marks the placeholder item shown before real news-bar news is loaded
            if (newsLocalSource.notificationNews.newsId == "10000") {
                refreshNewsBarNews()
            }
        }
    }

    /**
     * Builds a new placeholder on each read. Its id is the one checkAndLoadNewsBarNews tests for.
     */
    override val pendingNotifyItem: NewsNotifyItem get() {
        return NewsNotifyItem(
            "10000",
            "Click to refresh News", "", "lvns://mitevel/main/activity","",0
        )
    }

    /**
     * Bridges the callback launcher to a suspend call. It resumes with false when onFailure runs,
     * and otherwise with whether the API call succeeded.
     */
    override suspend fun replyComment(newsId: String, content: String, commentId: Long, replyId: Long): Boolean =
        suspendCoroutine { continuation ->
            CoroutineLauncher.launchInProcess(
                onFailure = {
                    continuation.resume(false)
                }, block = {
                    val result = newsHttpService().postComment(CommentRequest(content, newsId, commentId, replyId))
                    continuation.resume(result is ApiResult.Success)
                }
            )
        }

    /**
     * Delegates to reportCommentResponse and maps its result to a Boolean in the same way as the
     * other comment calls.
     */
    override suspend fun reportComment(commentId: Long): Boolean = suspendCoroutine { continuation ->
        CoroutineLauncher.launchInProcess(
            onFailure = {
                continuation.resume(false)
            }, block = {
                val result = reportCommentResponse(commentId)
                continuation.resume(result is ApiResult.Success)
            }
        )
    }

    override suspend fun likeComment(newsId: String, commentId: Long): Boolean = suspendCoroutine { continuation ->
        CoroutineLauncher.launchInProcess(
            onFailure = {
                continuation.resume(false)
            }, block = {
                val result = newsHttpService().likeComment(CommentLikeRequest(commentId, newsId))
                continuation.resume(result is ApiResult.Success)
            }
        )
    }


    /**
     * Prefetches one article into the local database. A call that arrives while another is in
     * flight is dropped, even when its id is different.
     */
    override fun tryLoadNews(newsId: String) {
        ThreadUtil.getIoScope().launch(Dispatchers.IO) {
            if (synchronized(Companion) { if (tryLoadingNews) false else { tryLoadingNews = true; true } }) {
                try {
                    when (val result =
                        newsHttpService().getNewsDetail(
                            NewsDetailRequest(
                                newsId = newsId,
                                from = "7"
                            )
                        )) {
                        is ApiResult.Success -> {
                            result.value.data?.let {
                                // The body is taken from ContentParser using the returned id, and
                                // it replaces the content field before the article is saved.
                                val content = ContentParser.getNewsText(it.news.newsId, true)
                                val news = it.news.copy(content = content)
                                // A failed save is swallowed so that the outer finally still
                                // clears the guard.
                                try {
                                    DBManager.newsDao()?.saveNews(news)
                                } catch (_: Throwable) {
                                }
                            }
                        }

                        else -> {
                        }
                    }
                } catch (e: Exception) {

                } finally {
                    // This runs after success, API error or any caught exception, so the next
                    // tryLoadNews call can proceed.
                    tryLoadingNews = false
                }
            }
        }
    }
}
