package com.quadevik.mitevel.webview

import com.quadevik.mitevel.R
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 34's openers: screens that open a web page on /webview/h5page. */
@RunWith(RobolectricTestRunner::class)
class WebPageOpenersTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { TestBackend.start() }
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
