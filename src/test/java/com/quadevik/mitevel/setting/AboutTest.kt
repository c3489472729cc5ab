package com.quadevik.mitevel.setting

import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Issue 15, job 35: About and the update check. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { TestBackend.start() }
    }

    /** Job 35: About's version row asks the server for an update (none: the server's is this one); its privacy and terms rows: WebPageOpenersTest. */
    @Test
    fun aboutChecksForAnUpdate() {
        TestApp.mainScreen()
        val about = Routes.open("/setting/about").get()
        TestApp.clickText(about.window.decorView, "v2.5.5.11161655")
        // the check waits 10 s before it asks the server
        assertTrue(TestApp.idleUntil(15000) { ShadowToast.getTextOfLatestToast() == "You already have the latest version" })
    }
}
