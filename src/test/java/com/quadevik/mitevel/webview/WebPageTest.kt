package com.quadevik.mitevel.webview

import android.app.Activity
import com.quadevik.mitevel.R
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.account.Account
import jsbridge.JsBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * A web page opens on /webview/h5page and its script talks to the app through the JS
 * bridge. A page's script does not run here: the test hands the bridge's entry point (the
 * "liked_bridge" interface) the message a page would send and reads back the script the app runs.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    private fun openPage(url: String): ActivityController<out Activity> {
        TestApp.mainScreen()
        return Routes.open("/webview/h5page") { withString("extra_url", url) }
    }

    private fun webView(activity: Activity) = activity.findViewById<LikedWebView>(R.id.web_view)

    /** Sends [message] as the page would and returns the app's answer to the page. */
    private fun call(activity: Activity, message: String): String {
        val web = webView(activity)
        (shadowOf(web).getJavascriptInterface("liked_bridge") as JsBridge).callNative(message)
        TestApp.idle(200)
        return shadowOf(web).lastEvaluatedJavascript
    }

    @Test
    fun aPageOpensAndItsScriptGetsTheLocaleAndCopiesText() {
        val url = server.baseUrl() + "h5/invite?code=AB12CD"
        val page = openPage(url)
        val activity = page.get()
        assertEquals(url, shadowOf(webView(activity)).lastLoadedUrl)

        val locale = call(activity, """{"method":"getLocaleInfo","callback_id":"c1","data":{}}""")
        assertTrue(locale, locale.startsWith("javascript:window.onNativeResponse("))
        assertTrue(locale, locale.contains("\"callback_id\":\"c1\"") && locale.contains("\"code\":0"))
        assertTrue(locale, locale.contains("\"country_code\":\"") && locale.contains("\"language_code\":\"en\""))

        val copied = call(activity, """{"method":"copyToClipBoard","callback_id":"c2","data":{"text":"AB12CD"}}""")
        assertTrue(copied, copied.contains("\"callback_id\":\"c2\"") && copied.contains("\"code\":0"))
        assertEquals("AB12CD", TestApp.copied())

        // the app tells the page when it goes to the background
        page.pause()
        val notified = shadowOf(webView(activity)).lastEvaluatedJavascript
        assertTrue(notified, notified.startsWith("javascript:window.notifyMessage(") && notified.contains("onPause"))
    }

    @Test
    fun badCallsAreAnsweredWithTheirErrorAndClosingTheWindowEndsTheScreen() {
        val activity = openPage(server.baseUrl() + "h5/wallet").get()
        val unknown = call(activity, """{"method":"openSecretDoor","callback_id":"e1","data":{}}""")
        assertTrue(unknown, unknown.contains("\"code\":2") && unknown.contains("\"callback_id\":\"e1\""))
        val nameless = call(activity, """{"callback_id":"e2","data":{}}""")
        assertTrue(nameless, nameless.contains("\"code\":1") && nameless.contains("\"callback_id\":\"e2\""))
        val badData = call(activity, """{"method":"copyToClipBoard","callback_id":"e3","data":[1,2]}""")
        assertTrue(badData, badData.contains("\"code\":5") && badData.contains("\"callback_id\":\"e3\""))
        // a message that is not JSON gets no answer
        assertEquals(badData, call(activity, "not json"))

        call(activity, """{"method":"closeWindow","callback_id":"e4","data":{}}""")
        assertTrue(activity.isFinishing)
    }

    /** A page gets the session only from a signed-in reader, and its requests go out with that session. */
    @Test
    fun aPageGetsTheSessionAndSendsRequestsAsTheSignedInReader() {
        val main = Account.signedOut()
        val activity = Routes.open("/webview/h5page") { withString("extra_url", server.baseUrl() + "h5/wallet") }.get()
        val nobody = call(activity, """{"method":"getToken","callback_id":"t1","data":{}}""")
        assertTrue(nobody, nobody.contains("\"code\":7") && nobody.contains("\"callback_id\":\"t1\""))

        Account.signInFromMeTab(main)
        val token = call(activity, """{"method":"getToken","callback_id":"t2","data":{}}""")
        assertTrue(token, token.contains("\"code\":0") && token.contains("\"token\":\"sid"))
        // the page's own request goes through the app's client with the reader's cookies
        call(activity, """{"method":"get","callback_id":"t3","data":{"url":"${server.baseUrl()}v1/task/userdatav2"}}""")
        assertTrue(TestApp.idleUntil {
            shadowOf(webView(activity)).lastEvaluatedJavascript.let { it.contains("t3") && it.contains("remain_coins") }
        })
    }

    /** About's privacy and terms rows open their pages on the web page route. */
    @Test
    fun aboutOpensThePrivacyAndTermsPages() {
        TestApp.mainScreen()
        val about = Routes.open("/setting/about").get()
        val urls = listOf(R.id.cr_privacy, R.id.cr_terms_of_service).map { id ->
            about.findViewById<android.view.View>(id).performClick()
            val page = TestApp.nextActivity()
            assertEquals(MiteVelWebView::class.java, page.javaClass)
            shadowOf(page.findViewById<LikedWebView>(R.id.web_view)).lastLoadedUrl
        }
        assertTrue(urls.toString(), urls[0].endsWith("#/privacy") && urls[1].endsWith("#/service"))
    }
}
