/*
 * Follows the app-open ad through one cycle against the stub server. The dialog shows after the
 * main screen starts and the show is reported. Dismissing it clears AppOpenAdManager.isShowing and
 * loads a different ad. A second launch then adds no dialog.
 */
package com.quadevik.mitevel.ads

import com.fenmero.ads.admob.AppOpenAdManager
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The app-open ad from the start: loaded when the app comes to the foreground, shown after the splash. */
@RunWith(RobolectricTestRunner::class)
class AppOpenAdTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    @Test
    fun theOpenAdShowsAfterTheSplashAFreshOneLoadsWhenItClosesAndNoneShowsAgainWithinAMinute() {
        TestApp.mainScreen()
        // The assertion message names the step that failed if the wait times out.
        assertTrue("the open ad shows", TestApp.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(TestApp.findText(ad.window!!.decorView, "Ad").isNotEmpty())
        assertTrue(AppOpenAdManager.isShowing)
        // The shown ad is kept so the ad loaded after it closes can be told apart by identity
        // rather than equality.
        val shown = AppOpenAdManager.appOpenAd
        assertTrue("the show is reported", TestApp.idleUntil { TestApp.adShows("open_ad") > 0 })

        ad.dismiss()
        TestApp.idle(300)
        assertFalse(AppOpenAdManager.isShowing)
        // The fresh ad must be non-null and a different object from the one just shown.
        assertTrue("a fresh ad loads for the next time", TestApp.idleUntil { AppOpenAdManager.appOpenAd.let { it != null && it !== shown } })

        // within a minute of the last ad, a start shows none
        TestApp.launch().get()
        TestApp.idle(1500)
        // The latest dialog is still the dismissed one, so the second launch opened no dialog of
        // its own.
        assertSame(ad, ShadowDialog.getLatestDialog())
        assertFalse(AppOpenAdManager.isShowing)
    }
}
