package com.quadevik.mitevel.video

import androidx.fragment.app.FragmentActivity
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import router.RouterHelper
import stubserver.StubServer

/** Jobs 11-13: the Video tab, a video's detail page, and the start of a download (the rewarded-ad offer). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class VideoTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    @Test
    fun videoTabShowsTheRegionsVideosByCategory() {
        val root = TestApp.mainScreen().window.decorView
        TestApp.tab(root, "Video")
        assertTrue(TestApp.idleUntil { TestApp.findText(root, "Goat joins the morning cricket game").isNotEmpty() })
        assertTrue(TestApp.findText(root, "Street vendor's fastest tea pour").isNotEmpty())
        TestApp.tab(root, "Cricket")
        assertTrue(TestApp.idleUntil { TestApp.findText(root, "Top catches from the school league").isNotEmpty() })
    }

    @Test
    fun videoDetailOpensOnItsRouteAndItsDownloadAsksForTheRewardedAd() {
        val main = TestApp.mainScreen()
        RouterHelper.build("/video/detail").withString("extra_vid", "v2017").navigation(main)
        val detail = TestApp.nextActivity()
        val root = detail.window.decorView
        assertTrue(TestApp.idleUntil { TestApp.findText(root, "Top catches from the school league").isNotEmpty() })
        TestApp.clickText(root, "Favorites")
        val fm = (detail as FragmentActivity).supportFragmentManager
        val dialog = { fm.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().firstOrNull { it.dialog?.isShowing == true } }
        assertTrue(TestApp.idleUntil { dialog() != null })
        val ad = dialog()!!.dialog!!.window!!.decorView
        assertTrue(TestApp.findText(ad, "Watch an ad to download").isNotEmpty())
    }
}
