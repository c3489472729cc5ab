package com.quadevik.mitevel.video

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.base.DownloadManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import router.RouterHelper
import stubserver.StubServer
import video.player.PlayerHolder
import java.net.URI

/** A video downloaded after its rewarded ad, the downloads list, and a downloaded video played. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class VideoDownloadTest {
    companion object {
        private var server: StubServer? = null
        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }

        private const val CATCHES = "Top catches from the school league"
        private const val NETS = "Net practice at sunrise"
        private const val FINAL = "Last-ball finish in the gully final"
    }

    /** The phone's storage has room: OkDownload checks the free space before it writes (Robolectric's disk has none). */
    @Before
    fun storageWithRoom() = ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000)

    /** The detail page of [vid], opened on its route, once its title shows. */
    private fun detail(main: Activity, vid: String, title: String): Activity {
        RouterHelper.build("/video/detail").withString("extra_vid", vid).navigation(main)
        val detail = TestApp.nextActivity()
        assertTrue(TestApp.idleUntil { TestApp.findText(detail.window.decorView, title).isNotEmpty() })
        return detail
    }

    /** The dialog fragment [activity] shows, once it shows. */
    private fun shownDialog(activity: Activity): View {
        val fm = (activity as FragmentActivity).supportFragmentManager
        val shown = { fm.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true } }
        assertTrue(TestApp.idleUntil { shown() != null })
        return shown()!!.dialog!!.window!!.decorView
    }

    /** Taps the detail page's download entry, accepts the ad offer and closes the rewarded ad once it shows. */
    private fun downloadWithAd(detail: Activity) {
        TestApp.clickText(detail.window.decorView, "Favorites")
        shownDialog(detail).findViewById<View>(com.quadevik.mitevel.R.id.tv_confirm).performClick()
        assertTrue(TestApp.idleUntil { runCatching { TestApp.findText(TestApp.dialog(), "Ad").isNotEmpty() }.getOrDefault(false) })
        TestApp.clickText(TestApp.dialog(), "Ad")
    }

    @Test
    fun theRewardedAdDownloadsTheVideoWhichTheDownloadsListShowsAndPlays() {
        val main = TestApp.mainScreen()
        downloadWithAd(detail(main, "v2017", CATCHES))
        downloadWithAd(detail(main, "v2018", NETS))
        // the server's files (8 KB and a few hundred bytes each) are written to the cache folder
        val sizes = { DownloadManager.videoParentDir.listFiles()?.map { it.length() } ?: emptyList() }
        assertTrue(TestApp.idleUntil(30000) { sizes().containsAll(listOf(8448L, 8704L)) })

        // the same video again: no ad, the page says it is there and offers the downloads list
        val detail = detail(main, "v2017", CATCHES)
        TestApp.clickText(detail.window.decorView, "Favorites")
        val offer = shownDialog(detail)
        assertTrue(TestApp.findText(offer, "\"$CATCHES\" is already downloaded. Watch it in My downloads.").isNotEmpty())
        offer.findViewById<View>(com.quadevik.mitevel.R.id.tv_confirm).performClick()
        TestApp.idle(1500)
        val list = TestApp.nextActivity().window.decorView
        assertTrue(TestApp.idleUntil { TestApp.findText(list, NETS).isNotEmpty() })
        // the last downloaded first
        val rows = listOf(NETS, CATCHES).map { TestApp.findText(list, it).single().let { v -> IntArray(2).also(v::getLocationOnScreen)[1] } }
        assertTrue(rows[0] < rows[1])

        TestApp.clickText(list, CATCHES)
        TestApp.nextActivity()
        val playing = PlayerHolder.currentPlayer?.currentMediaItem?.localConfiguration?.uri.toString()
        assertEquals(server!!.baseUrl() + "media/video/v2017.mp4", playing)
    }

    @Test
    fun aFailedDownloadIsMarkedAndItsButtonTriesAgain() {
        val main = TestApp.mainScreen()
        val detail = detail(main, "v2019", FINAL)
        val port = URI(server!!.baseUrl()).port
        server!!.stop()
        var stopped = true
        try {
            downloadWithAd(detail)
            val root = main.window.decorView
            TestApp.tab(root, "Me")
            TestApp.clickText(root, "Downloads")
            val list = TestApp.nextActivity().window.decorView
            assertTrue(TestApp.idleUntil { TestApp.findText(list, FINAL).isNotEmpty() })
            val row = { TestApp.findText(list, FINAL).single().parent as View }
            assertTrue(TestApp.idleUntil(40000) { TestApp.findText(row(), "Download failed. Tap the button to try again.").isNotEmpty() })

            server = StubServer.start(port)
            stopped = false
            row().findViewById<View>(com.quadevik.mitevel.R.id.download_btn).performClick()
            assertTrue(TestApp.idleUntil(40000) { TestApp.findText(row(), "8.8 KB").isNotEmpty() })
            assertTrue(TestApp.findText(row(), "Download failed. Tap the button to try again.").isEmpty())
        } finally {
            if (stopped) server = StubServer.start(port)
        }
    }
}
