/*
 * Runs the news bar refresh as a long-lived WorkManager job. NewsBarWorkStarter enqueues it as
 * unique work, replacing and cancelling any earlier copy. doWork then tries to promote itself to
 * foreground and loops until the work is stopped, refreshing news through NewsService and
 * reporting each result. Waits between rounds come from remote config: the refresh period after
 * success, and the retry period for the first five failures.
 */
package com.quadevik.mitevel.base.notification

import adconfig.RemoteConfigImpl
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.activity.t_2
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.global.stat.TrackReportStatEvent
import com.quadevik.mitevel.base.PushRouterState
import com.quadevik.mitevel.news.export.NewsService
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import router.RouterInitializer

class NewsBarForegroundWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    /**
     * Counts failed refreshes for this run and is never reset. Once five failures have happened,
     * later failures wait the full period even if successes came in between.
     */
    var failureCount = 0

    /**
     * On first use, initializes the router once per process (tracked by PushRouterState) before
     * looking up NewsService. The Application cast throws if the worker's context is not one.
     */
    val newsService: NewsService by lazy {
        if (!PushRouterState.initialized) {
            RouterInitializer.init(context as Application)
            PushRouterState.initialized = true
        }
        t_2.g(NewsService::class.java) as NewsService
    }

    object NewsBarWorkStarter {
        fun enqueue() {
            // Failures while building or enqueuing the request are logged rather than thrown to
            // the caller.
            kotlin.runCatching {
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                    .build()
                val requestBuilder =
                    OneTimeWorkRequest.Builder(NewsBarForegroundWorker::class.java)
                // If expedited quota is exhausted, the request runs as ordinary work instead of
                // failing.
                val request = requestBuilder.setConstraints(constraints)
                    .setInputData(Data.Builder().build())
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 60, TimeUnit.SECONDS)
                    .build()
                // 不论何种情况 REPLACE
                workManager.enqueueUniqueWork(
                    "newsbar_worker.notification",
                    ExistingWorkPolicy.REPLACE, Collections.singletonList(request)
                )
            }.onFailure {
                Log.e(
                    "NewsBarWorker",
                    "start newsbar work:newsbar_worker.notification, e:",
                    it
                )
            }
        }
    }

    companion object {
        /**
         * Resolved once, when the companion is first loaded, from the app context that
         * ContextUtils provides.
         */
        private val workManager: WorkManager = WorkManager.getInstance(ContextUtils.getAppContext())
    }

    override suspend fun doWork(): Result {
        // Both periods are read once per run, so config changes take effect only on the next
        // enqueue. delay treats both values as milliseconds.
        val notifyPeriod: Long = RemoteConfigImpl.notificationConfig2.refreshPeriod.toLong()
        val notifyRetryPeriod: Long = RemoteConfigImpl.notificationConfig2.retryPeriod.toLong()
        // If promotion to foreground fails, the loop still runs as ordinary background work.
        runCatching {
            val foregroundService: ForegroundInfo = getForegroundInfo()
            setForeground(foregroundService)
        }.onFailure {
            Log.e(
                "NewsBarWorker",
                "set foreground info error:${it.message}"
            )
        }
        while (true) {
            // Starts as true, so if refreshNewsBarNews throws, the round counts as a success: it
            // reports the error, waits the full period and leaves failureCount unchanged.
            var loadDataSuccess = true
            kotlin.runCatching {
                loadDataSuccess = newsService.refreshNewsBarNews()
                TrackReportStatEvent(TrackReportStatEvent.Action.NEWSBAR).apply {
                    this.uriKey.set("/newsbar/task/newsbar_refresh")
                    this.stateKey.set(if (loadDataSuccess) "done" else "failure")
                }.reportAll()
            }.onFailure {
                TrackReportStatEvent(TrackReportStatEvent.Action.NEWSBAR).apply {
                    this.uriKey.set("/newsbar/task/newsbar_refresh")
                    this.stateKey.set("e:${it.message}")
                }.reportAll()
            }
            if (loadDataSuccess) {
                /*拉取数据成功，进入下个周期等待*/
                delay(notifyPeriod)
            } else {
                /* 失败时前5次按重试间隔等待，之后进入下个周期等待 */
                if (failureCount < 5) {
                    // failureCount is 0 to 4 during the first five failures. For example, the
                    // sixth consecutive false result sees 5 and waits notifyPeriod instead.
                    delay(notifyRetryPeriod)
                } else {
                    // delay suspends without blocking the worker thread and ends early when the
                    // work is cancelled.
                    delay((notifyPeriod))
                }
                failureCount++
            }
            // Checked after each wait; without this check the loop has no exit.
            if (isStopped) {
                break
            }
        }
        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Reading newsService here can trigger its lazy router setup if doWork has not used it
        // yet.
        val notifyItem = newsService.pendingNotifyItem
        val notification = NewsBarService.NotificationHelper.buildNotification(
            false,
            false, notifyItem
        )
        return ForegroundInfo(
            NewsBarService.notificationId,
            notification,
            0
        )
    }
}
