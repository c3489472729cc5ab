package com.quadevik.mitevel.push

import android.content.Intent
import android.net.Uri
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

/**
 * Push messages handed to the app's receivers show notifications that open their links; tokens
 * reach the server; a link of the app's scheme opens its screen.
 */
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

    /** A link of the app's scheme, as Android hands it to the manifest's link activity. */
    @Test
    fun aLinkOpensItsRouteWithItsExtrasThroughTheMainScreen() {
        TestApp.mainScreen()
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("lvns://mitevel/news/detail?extra_news_id=n1051"))
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals("com.quadevik.mitevel.base.router.SchemeFilterActivity", target.name)
        TestApp.start(link.setClassName(app, target.name))
        // the link activity hands the link to the main screen, which opens its route
        val main = TestApp.nextActivity()
        assertEquals("lvns://mitevel/news/detail?extra_news_id=n1051", main.intent.getStringExtra("deeplink_uri"))
        var detail: Intent? = null
        assertTrue(TestApp.idleUntil {
            val next = shadowOf(app).nextStartedActivity
            if (next?.component?.className?.endsWith("NewsDetailActivity") == true) detail = next
            detail != null
        })
        assertEquals("n1051", detail!!.getStringExtra("extra_news_id"))
    }
}
