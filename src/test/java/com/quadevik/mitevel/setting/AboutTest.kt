package com.quadevik.mitevel.setting

import android.view.View
import com.quadevik.mitevel.R
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Issue 15, job 35, in a JVM of its own: the privacy row opens its page by the router without a
 * context, which reaches the first Application of the JVM only.
 */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { TestBackend.start() }
    }

    /** Job 35: About opens the privacy page, and its version row asks the server for an update (none: the server's is this one). */
    @Test
    fun aboutOpensThePrivacyPageAndChecksForAnUpdate() {
        TestApp.mainScreen()
        val about = Routes.open("/setting/about").get()
        TestApp.clickText(about.window.decorView, "v2.5.5.11161655")
        about.findViewById<View>(R.id.cr_privacy).performClick()
        val privacy = Routes.nextStarted()!!
        assertTrue(privacy.component!!.className.endsWith("MiteVelWebView"))
        assertTrue(privacy.getStringExtra("extra_url")!!.endsWith("#/privacy"))
        // the check waits 10 s before it asks the server
        assertTrue(TestApp.idleUntil(15000) { ShadowToast.getTextOfLatestToast() == "You already have the latest version" })
    }
}
