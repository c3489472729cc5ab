package com.quadevik.mitevel.push

import android.app.Notification
import android.view.View
import android.widget.TextView
import androidx.work.testing.TestListenableWorkerBuilder
import com.quadevik.mitevel.R
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.base.notification.NewsBarService
import com.quadevik.mitevel.base.router.SchemeFilterActivity
import com.quadevik.mitevel.base.worker.NewsSyncWorker
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import mitevel.store.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The news bar, started with the main screen by its foreground work, shows a headline of the server's and opens it; its refresh button reloads it. The scheduled notification, once an interval. */
@RunWith(RobolectricTestRunner::class)
class NewsBarTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { TestBackend.start() }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun bar(): Notification? = TestApp.notification(NewsBarService.notificationId)

    private fun drawn(): View = TestApp.drawn(bar()!!)

    private fun headline(): String? = bar()?.let { drawn().findViewById<TextView>(R.id.news_tv).text.toString() }

    @Test
    fun theNewsBarShowsAHeadlineThatOpensItsArticle() {
        TestApp.runWork()
        TestApp.mainScreen()
        // the bar first asks to be refreshed, then shows the server's first headline
        assertTrue(TestApp.idleUntil { headline().let { it != null && it.isNotEmpty() && it != "Click to refresh News" } })
        val bar = bar()!!
        assertTrue(bar.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals("notification.news.bar.v1", bar.channelId)
        val open = shadowOf(bar.contentIntent).savedIntent
        assertEquals(SchemeFilterActivity::class.java.name, open.component!!.className)
        assertTrue(open.dataString, open.dataString!!.startsWith("lvns://mitevel/news/detail?extra_news_id=n"))
        TestApp.start(open)
        assertEquals(open.dataString, TestApp.nextActivity().intent.getStringExtra("deeplink_uri"))

        // the refresh button's intent, handed to the bar's service, shows the bar loading, then a headline again
        shadowOf(app).clearStartedServices()
        drawn().findViewById<View>(R.id.refresh_iv).performClick()
        val refresh = shadowOf(app).nextStartedService
        assertEquals("com.quadevik.mitevel.KeepForeground.action.RefreshNews", refresh.action)
        // handed straight to the service, so the main looper does not run (and the quick reload land) before the loading bar is read
        Robolectric.buildService(NewsBarService::class.java, refresh).create().get().onStartCommand(refresh, 0, 1)
        assertEquals(View.VISIBLE, drawn().findViewById<View>(R.id.progress_bar).visibility)
        assertTrue(TestApp.idleUntil { drawn().findViewById<View>(R.id.progress_bar).visibility == View.GONE })
        assertTrue(headline()!!.isNotEmpty())
    }

    /**
     * The scheduled sync, run in the evening on a phone whose app was first started four hours
     * ago, fetches the headlines and shows the first as an alerting notification that opens it.
     */
    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun theScheduledSyncShowsAStoredHeadlineInTheEvening() {
        val zone = TimeZone.getDefault()
        // the zone in which it is now 19:xx, inside the evening slot
        val hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        val offset = (19 - hour + 24) % 24
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+d".format(if (offset > 11) offset - 24 else offset)))
        try {
            TestApp.mainScreen()
            AppPrefs().startTime = System.currentTimeMillis() - 4 * 60 * 60 * 1000L
            // the job scheduler's runs of the periodic work the main screen enqueued
            fun sync() = GlobalScope.async(Dispatchers.IO) { TestListenableWorkerBuilder<NewsSyncWorker>(app).build().doWork() }
            fun shown() = ShadowLog.getLogsForTag("tag_push").count { it.msg.startsWith("show local news-bar msg") }
            val run = sync()
            assertTrue(TestApp.idleUntil { run.isCompleted && headline()?.isNotEmpty() == true })
            assertEquals(0, bar()!!.flags and Notification.FLAG_ONLY_ALERT_ONCE)
            assertTrue(shadowOf(bar()!!.contentIntent).savedIntent.dataString!!.startsWith("lvns://mitevel/news/detail?extra_news_id=n"))
            // a second sync within the interval shows no other
            val again = sync()
            assertTrue(TestApp.idleUntil { again.isCompleted })
            assertEquals(1, shown())
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
