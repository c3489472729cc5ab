/*
 * Runs news upkeep as a background WorkManager job: it syncs the news bar news, may dismiss a
 * notification when time conditions hold, and then refreshes news. doWork ignores doTask's result
 * and always reports success, so failures are never retried. A failed news bar sync skips both the
 * dismiss check and the refresh.
 */
package com.quadevik.mitevel.base.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.DateUtil
import com.quadevik.mitevel.news.export.NewsService
import adconfig.RemoteConfigImpl
import prefs.CountryPrefs
import launch.LaunchStats
import mitevel.store.AppPrefs

class NewsSyncWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    companion object {

        val workManager = WorkManagerImpl.getInstance(ContextUtils.getAppContext())
    }

    private val newsService = ARouter.getInstance().navigation(NewsService::class.java)

    override suspend fun doWork(): Result {
        doTask()
        return Result.success()
    }

    private suspend fun doTask(): Boolean {

        try {
            newsService.syncNewsBarNews()
        } catch (e: Throwable) {
            return false
        }

        try {
            val pushDuration = RemoteConfigImpl.localPushDuration
            val startDay = RemoteConfigImpl.localPushStartDay
            val count = LaunchStats.count()
            val current = System.currentTimeMillis()
            val dataStr = CountryPrefs.pushStartTime
            val endstr = CountryPrefs.pushEndTime
            // Only after enough launches and at least three hours since the recorded start time
            if (count > startDay && AppPrefs().startTime > 0 && (current - AppPrefs().startTime) > 3 * 60 * 60 * 1000) {
                // date is combined with time-of-day strings below to build today's window and slot
                // boundaries for comparison with current.
                val date = DateUtil.formatDate(System.currentTimeMillis())
                val lastRefreshTime: Long = CountryPrefs().lastRefreshTime
                // A lastRefreshTime of zero or less counts as never refreshed. Otherwise more than
                // pushDuration ms must have passed, e.g. with pushDuration 3600000, a refresh 40
                // minutes ago blocks the dismiss.
                if (lastRefreshTime <= 0 || current - lastRefreshTime > pushDuration) {
                    // Inside the configured daily window and one of the fixed time slots
                    if (current >= DateUtil.parseDateTime("$date $dataStr") && current <= DateUtil.parseDateTime("$date $endstr") &&
                        (current >= DateUtil.parseDateTime("$date 08:00:00") && current <= DateUtil.parseDateTime("$date 09:00:00") ||
                                current >= DateUtil.parseDateTime("$date 12:00:00") && current <= DateUtil.parseDateTime("$date 13:00:00") ||
                                current >= DateUtil.parseDateTime("$date 17:00:00"))
                    ) {
                        // The last slot has no upper hour of its own, so from 17:00 the configured
                        // end time is the only limit.
                        newsService.dismissNotify()
                    }
                }
            }
            // refreshNews runs whether or not the dismiss conditions held. An exception anywhere
            // in this block returns false.
            newsService.refreshNews()
        } catch (e: Throwable) {
            return false
        }

        return true
    }

}
