package com.quadevik.mitevel.setting

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.quadevik.mitevel.R
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.account.Account
import com.quadevik.mitevel.base.ui.CommonSwitch
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import router.RouterHelper
import stubserver.StubServer

/** The settings screens and About, opened by their routes. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    /** The app started to its main screen, as a user reaches the settings. */
    private fun start() {
        val main = TestApp.launch().get()
        // the region is asked for on the first start only
        if (TestApp.idleUntil(3000) { TestApp.findText(main.window.decorView, "Nigeria - English").isNotEmpty() }) {
            TestApp.clickText(main.window.decorView, "Nigeria - English")
        }
        TestApp.idle(500)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    private fun open(path: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        RouterHelper.build(path).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        TestApp.idle(300)
        return activity
    }

    /** The hub's clear-cache row empties the cache folder; its notification row opens that screen. */
    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        val app = RuntimeEnvironment.getApplication()
        File(app.cacheDir, "images/a").apply { parentFile!!.mkdirs(); writeText("x") }
        File(app.cacheDir, "b.tmp").writeText("y")
        val hub = open("/setting/main")
        TestApp.clickText(hub.window.decorView, "Clear cache")
        assertEquals(0, app.cacheDir.listFiles()!!.size)
        TestApp.clickText(hub.window.decorView, "Notification")
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.endsWith("NotificationActivity"))
    }

    /** Feedback asks for a text when none is typed, then sends it and closes. */
    @Test
    fun feedbackIsSentOnlyWithAText() {
        start()
        val feedback = open("/setting/feedback")
        val root = feedback.window.decorView
        TestApp.clickText(root, "Submit")
        TestApp.idle(300)
        assertEquals("Please describe the problem", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)
        val edits = mutableListOf<EditText>()
        fun collect(v: android.view.View) { if (v is EditText) edits += v; if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(root)
        edits[0].setText("The video tab stops")
        TestApp.clickText(root, "Submit")
        assertTrue(TestApp.idleUntil { feedback.isFinishing })
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast())
    }

    /** The report screen sends the chosen kind, thanks the reader and closes. */
    @Test
    fun reportIsSent() {
        start()
        val report = open("/setting/report")
        TestApp.clickText(report.window.decorView, "Fraud")
        TestApp.clickText(report.window.decorView, "Submit")
        assertTrue(TestApp.idleUntil { report.isFinishing })
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast())
    }

    /** The news-bar switch stops and starts the news bar's work, a restart too; the switches keep their state. */
    @Test
    fun newsBarSwitchStopsAndStartsTheNewsBarWork() {
        start()
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        fun newsBarStates() = work.getWorkInfosForUniqueWork("newsbar_worker.notification").get().map { it.state }
        fun switch(screen: Activity, id: Int) = screen.findViewById<CommonSwitch>(id).binding.switchButton
        val screen = Routes.open("/setting/notification").get()
        val newsBar = switch(screen, R.id.switch_news_bar)
        if (!newsBar.isChecked) newsBar.performClick()
        assertTrue(TestApp.idleUntil { newsBarStates().any { !it.isFinished } })
        newsBar.performClick()
        assertTrue(TestApp.idleUntil { newsBarStates().all { it == WorkInfo.State.CANCELLED } })
        TestApp.launch() // a restart: the main screen leaves the switched-off bar off
        TestApp.idle(1000)
        assertTrue(newsBarStates().all { it == WorkInfo.State.CANCELLED })
        switch(screen, R.id.switch_system).performClick()

        val again = Routes.open("/setting/notification").get()
        assertFalse(switch(again, R.id.switch_news_bar).isChecked)
        assertFalse(switch(again, R.id.switch_system).isChecked)
        assertTrue(switch(again, R.id.switch_subscribe).isChecked)
        switch(again, R.id.switch_news_bar).performClick()
        assertTrue(TestApp.idleUntil { newsBarStates().any { !it.isFinished } })
    }

    /** Deleting the account ends its session; the next sign-in makes a new account. */
    @Test
    fun deletingTheAccountEndsItsSession() {
        val main = TestApp.mainScreen("Nigeria - English")
        val me = Account.signInFromMeTab(main)
        val uid = me.findViewById<TextView>(R.id.iv_uid)
        assertTrue(TestApp.idleUntil { uid.text.startsWith("ID:") })
        val oldId = uid.text.toString()

        val delete = Routes.open("/setting/delete").get()
        TestApp.clickText(delete.window.decorView, "Account security")
        assertTrue(TestApp.idleUntil { delete.isFinishing })
        assertFalse(Account.loggedIn())

        Thread.sleep(1000) // the sign-in button takes one tap a second
        Account.signInFromMeTab(main)
        assertTrue(TestApp.idleUntil { uid.text.startsWith("ID:") && uid.text.toString() != oldId })
    }

    /** Signed out, the server refuses to delete: the screen says why and stays open. */
    @Test
    fun deletingWithoutASessionIsRefused() {
        TestApp.mainScreen("Nigeria - English")
        Account.signedOut()
        val delete = Routes.open("/setting/delete").get()
        TestApp.clickText(delete.window.decorView, "Account security")
        assertTrue(TestApp.idleUntil { ShadowToast.getTextOfLatestToast() == "login required" })
        assertFalse(delete.isFinishing)
    }

    /** About's version row asks the server for an update (none: the server's is this one); its privacy and terms rows: WebPageTest. */
    @Test
    fun aboutChecksForAnUpdate() {
        TestApp.mainScreen()
        val about = Routes.open("/setting/about").get()
        TestApp.clickText(about.window.decorView, "v2.5.5.11161655")
        // the check waits 10 s before it asks the server
        assertTrue(TestApp.idleUntil(15000) { ShadowToast.getTextOfLatestToast() == "You already have the latest version" })
    }
}
