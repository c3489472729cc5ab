package com.quadevik.mitevel.push

import android.content.Intent
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.base.router.SchemeFilterActivity
import com.tencent.android.tpush.XGPushConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Job 32: push messages handed to the app's receivers show notifications that open their links; tokens reach the server. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    companion object {
        lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun opens(title: String): Intent = shadowOf(TestApp.notification(title)!!.contentIntent).savedIntent

    @Test
    fun aPushShowsANotificationThatOpensItsLink() {
        TestApp.mainScreen()
        val link = "lvns://mitevel/news/detail?extra_news_id=n1051"
        TestApp.push("pushId" to "7001", "messageType" to "1", "pushTitle" to "Floods close the coast road",
            "pushContent" to "Read the latest", "deeplink" to link)
        assertTrue(TestApp.idleUntil { TestApp.notification("Floods close the coast road") != null })
        val open = opens("Floods close the coast road")
        assertEquals(SchemeFilterActivity::class.java.name, open.component!!.className)
        assertEquals(link, open.dataString)
        TestApp.start(open)
        assertEquals(link, TestApp.nextActivity().intent.getStringExtra("deeplink_uri"))
    }

    @Test
    fun thePushTokenReachesTheServer() {
        TestApp.mainScreen()
        // the start registers with TPNS, whose receiver reports the device's token
        assertTrue(TestApp.idleUntil { XGPushConfig.getToken(app)?.let { server.pushTokens().containsValue(it) } == true })
    }
}
