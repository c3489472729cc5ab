package com.quadevik.mitevel.setting

import android.app.Activity
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterHelper
import stubserver.StubServer
import java.io.File

/** Issue 15: the settings screens, opened by their routes. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }

        @AfterClass @JvmStatic fun stopServer() = TestBackend.stop(server)
    }

    private fun open(path: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        RouterHelper.build(path).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        TestApp.idle(300)
        return activity
    }

    /** Job 28: the hub's clear-cache row empties the cache folder; its notification row opens that screen. */
    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        TestApp.createProviders()
        val app = RuntimeEnvironment.getApplication()
        File(app.cacheDir, "images/a").apply { parentFile!!.mkdirs(); writeText("x") }
        File(app.cacheDir, "b.tmp").writeText("y")
        val hub = open("/setting/main")
        TestApp.clickText(hub.window.decorView, "Clear cache")
        assertEquals(0, app.cacheDir.listFiles()!!.size)
        TestApp.clickText(hub.window.decorView, "Notification")
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.endsWith("NotificationActivity"))
    }
}
