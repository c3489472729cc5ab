package com.quadevik.mitevel.push

import android.content.Intent
import android.net.Uri
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 33: a link of the app's scheme, as Android hands it to the manifest's link activity. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { TestBackend.start() }
    }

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
