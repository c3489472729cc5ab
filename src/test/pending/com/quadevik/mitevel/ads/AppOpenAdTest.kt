package com.quadevik.mitevel.ads

import android.view.View
import com.fenmero.ads.admob.AppOpenAdManager
import com.quadevik.mitevel.R
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

/**
 * Job 39, the app-open ad from the start. Pending: it passes only as the JVM's first start that shows
 * an ad, because AppOpenAdManager and the ad-time gates (one minute) keep their state across test
 * classes, and StartTest's second start already shows the ad that its first start loaded.
 */
@RunWith(RobolectricTestRunner::class)
class AppOpenAdTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    @Test
    fun theAppOpenAdLoadsAtTheFirstStartShowsOnTheNextAndIsNotShownAgainRightAfterItCloses() {
        TestApp.createProviders()
        val first = TestApp.launch().get()
        val region = first.findViewById<View>(R.id.fragment_region_view)
        assertTrue(TestApp.idleUntil { TestApp.findText(region, "India - English").isNotEmpty() })
        TestApp.clickText(region, "India - English")
        // the main screen asks for the open ad; none is loaded yet, so it loads one for later
        assertTrue("an open ad loads", TestApp.idleUntil { AppOpenAdManager.appOpenAd != null })
        assertEquals(null, ShadowDialog.getLatestDialog())
        val loaded = AppOpenAdManager.appOpenAd

        TestApp.launch().get()
        assertTrue("the open ad shows", TestApp.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(TestApp.findText(ad.window!!.decorView, "Ad").isNotEmpty())
        assertTrue(AppOpenAdManager.isShowing)
        assertTrue("the show is reported", TestApp.idleUntil {
            ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event ads") && "from=open_ad" in it.msg && "action=show" in it.msg }
        })

        ad.dismiss()
        TestApp.idle(300)
        assertFalse(AppOpenAdManager.isShowing)
        assertTrue("a fresh ad loads for the next time", TestApp.idleUntil { AppOpenAdManager.appOpenAd != null })
        assertNotSame(loaded, AppOpenAdManager.appOpenAd)

        // within a minute of the last ad, a start shows none
        TestApp.launch().get()
        TestApp.idle(1000)
        assertSame(ad, ShadowDialog.getLatestDialog())
        assertFalse(AppOpenAdManager.isShowing)
    }

}
