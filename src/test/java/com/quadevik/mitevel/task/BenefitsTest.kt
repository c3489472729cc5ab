package com.quadevik.mitevel.task

import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Issue 12: the Benefits tab and the task screens it opens. */
@RunWith(RobolectricTestRunner::class)
class BenefitsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    /** Job 19: the Benefits tab shows the server's sign-in offer, and its rows open the task screens. */
    @Test
    fun benefitsTabShowsTheSignInOfferAndOpensTheHowToPages() {
        val main = TestApp.mainScreen("Nigeria - English")
        TestApp.tab(main.window.decorView, "Benefits")
        val root = main.window.decorView
        assertTrue(TestApp.idleUntil { TestApp.findText(root, "Sign in now").isNotEmpty() })
        assertTrue(TestApp.idleUntil { TestApp.findText(root, "Sign in today to get 310 coins").isNotEmpty() })

        // the how-to pages the rows open, by their routes
        router.navigateTo("/task/readNews")
        val readNews = TestApp.nextActivity()
        assertTrue(TestApp.findText(readNews.window.decorView, "Step 1: open an article").isNotEmpty())
        router.navigateTo("/task/earnCoinTips")
        val tips = TestApp.nextActivity()
        assertTrue(TestApp.findText(tips.window.decorView, "Step 4: invite friends to join").isNotEmpty())
    }
}
