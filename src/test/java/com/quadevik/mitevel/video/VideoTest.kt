package com.quadevik.mitevel.video

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.quadevik.mitevel.R
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.account.Account
import com.quadevik.mitevel.video.category.VideoCategoryListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import router.RouterHelper
import stubserver.StubServer

/** The Video tab, a video's detail page (related videos, like, share), and the start of a download (the rewarded-ad offer). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class VideoTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    @Test
    fun videoTabShowsTheRegionsVideosByCategory() {
        val main = TestApp.mainScreen()
        val root = main.window.decorView
        TestApp.tab(root, "Video")
        assertTrue(TestApp.idleUntil { TestApp.findText(root, "Goat joins the morning cricket game").isNotEmpty() })
        assertTrue(TestApp.findText(root, "Street vendor's fastest tea pour").isNotEmpty())
        // a category page lists its own videos (the For you page next to it lists them all), and a row opens its detail
        TestApp.tab(root, "Cricket")
        TestApp.assertShows({ page(main) }, "Top catches from the school league", "Net practice at sunrise")
        TestApp.tab(root, "Comedy")
        TestApp.assertShows({ page(main) }, "Monkey borrows a pair of glasses")
        TestApp.clickText(page(main), "Monkey borrows a pair of glasses")
        val opened = TestApp.start(Routes.awaitStarted()).get().window.decorView
        TestApp.assertShows({ opened }, "Monkey borrows a pair of glasses")
    }

    /** The Video tab's category page on screen (the pager resumes only its current page). */
    private fun page(main: FragmentActivity): View {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(main.supportFragmentManager).first { it is VideoCategoryListFragment && it.isResumed }.requireView()
    }

    /** The detail page of [vid], opened on its route, once it shows [texts]. */
    private fun detail(main: Activity, vid: String, vararg texts: String): View {
        RouterHelper.build("/video/detail").withString("extra_vid", vid).navigation(main)
        val root = TestApp.nextActivity().window.decorView
        TestApp.assertShows({ root }, *texts)
        return root
    }

    @Test
    fun theDetailListsItsRelatedVideosAndLikeCountsOnceForTheReader() {
        val main = Account.signedIn()
        // v2018 of Cricket: its related videos are the category's other two; one opens on a tap
        val root = detail(main, "v2018", "Net practice at sunrise", "Top catches from the school league", "Last-ball finish in the gully final")
        TestApp.clickText(root, "Top catches from the school league")
        val opened = TestApp.start(Routes.awaitStarted()).get().window.decorView
        TestApp.assertShows({ opened }, "Top catches from the school league", "Net practice at sunrise")
        // like raises the count, which the server keeps (the page opened again shows it); a second tap takes it back
        root.findViewById<View>(R.id.like_cl).performClick()
        TestApp.assertShows({ root }, "59")
        val again = detail(main, "v2018", "Net practice at sunrise", "59")
        again.findViewById<View>(R.id.like_cl).performClick()
        TestApp.assertShows({ again }, "58")
        detail(main, "v2018", "Net practice at sunrise", "58")
    }

    @Test
    fun theDetailsShareSheetShowsItsChannelsAndCopiesTheLink() {
        val root = detail(TestApp.mainScreen(), "v2017", "Top catches from the school league")
        TestApp.clickText(root, "Share")
        assertTrue(TestApp.idleUntil { TestApp.shownDialog()?.let { TestApp.shows(it, "WhatsApp", "Copy link") } == true })
        TestApp.clickText(TestApp.dialog(), "Copy link")
        assertTrue(TestApp.idleUntil { ShadowToast.showedToast("Link copied") })
        // the dynamic link holds a web link that holds the app's deep link to the video
        val web = Uri.parse(Uri.parse(TestApp.copied()).getQueryParameter("link"))
        val deepLink = Uri.parse(java.net.URLDecoder.decode(web.getQueryParameter("link"), "UTF-8"))
        assertEquals("/video/detail", deepLink.path)
        assertEquals("v2017", deepLink.getQueryParameter("extra_vid"))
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
