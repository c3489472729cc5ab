package com.quadevik.mitevel.ads

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenmero.ads.admob.NativeAdManager
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.news.HomeFeedTest
import com.quadevik.mitevel.news.category.DefaultAdManager as NewsAds
import com.quadevik.mitevel.news.category.DualTemplateAdViewHolder
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.video.category.VideoAdViewHolder
import com.quadevik.mitevel.video.category.delegate.DefaultAdManager as VideoAds
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Native ads in the news and video lists, and the cache their slots draw from, on the AdMob stand-in's placeholders. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class AdsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }

        /** The shown list under [root] whose ads [manager] places. */
        private fun adList(root: View, manager: Class<*>): RecyclerView? = when {
            !root.isShown -> null
            root is RecyclerView && manager.isInstance((root.adapter as? MultiTypeListAdapter<*>)?.adManager) -> root
            root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { adList(root.getChildAt(it), manager) }
            else -> null
        }

        /** Scrolls that list to its third row and gives the row once it shows an ad. */
        private fun adRow(root: View, manager: Class<*>): RecyclerView.ViewHolder? {
            val list = adList(root, manager) ?: return null
            list.scrollToPosition(2)
            return list.findViewHolderForAdapterPosition(2)?.takeIf { TestApp.shows(it.itemView, "Ad") }
        }
    }

    @Test
    fun theNewsAndVideoListsShowANativeAdAfterTheirSecondItem() {
        val main = HomeFeedTest.startInIndia()
        HomeFeedTest.clickTab(main, "Cricket")
        assertTrue(TestApp.idleUntil { adRow(HomeFeedTest.page(main), NewsAds::class.java) != null })
        val news = adList(HomeFeedTest.page(main), NewsAds::class.java)!!
        // India is not among the medium-template countries: the ad takes the second template
        val ad = news.findViewHolderForAdapterPosition(2) as DualTemplateAdViewHolder
        assertTrue(TestApp.shows(ad.itemView.findViewById(com.quadevik.mitevel.news.R.id.v2_ad), "Ad"))
        // the row after it is the list's third story
        val items = (news.adapter as MultiTypeListAdapter<*>).items
        news.scrollToPosition(3)
        assertTrue(TestApp.idleUntil { news.findViewHolderForAdapterPosition(3)?.let { TestApp.shows(it.itemView, (items[2] as News).title) } == true })

        val root = main.window.decorView
        TestApp.tab(root, "Video")
        assertTrue(TestApp.idleUntil { adRow(root, VideoAds::class.java) is VideoAdViewHolder })
        assertTrue(TestApp.shows(adList(root, VideoAds::class.java)!!, "Monkey borrows a pair of glasses"))

        // the United States is among the medium-template countries: its news ads take the first template
        TestApp.tab(root, "Home")
        HomeFeedTest.chooseRegion(main, "United States - English")
        HomeFeedTest.clickTab(main, "Sports")
        assertTrue(TestApp.idleUntil { adRow(HomeFeedTest.page(main), NewsAds::class.java) != null })
        val medium = adList(HomeFeedTest.page(main), NewsAds::class.java)!!.findViewHolderForAdapterPosition(2)!!.itemView
        assertTrue(TestApp.shows(medium.findViewById(com.quadevik.mitevel.news.R.id.v1_ad), "Ad"))
        assertTrue(TestApp.findText(medium.findViewById(com.quadevik.mitevel.news.R.id.v2_ad), "Ad").isEmpty())
    }

    /** The detail screen's interstitial: none before the day's first article counts as a conversion, then one on its return. */
    @Test
    fun anArticleShowsAnInterstitialOnlyOnceADetailOpeningHasCounted() {
        TestApp.mainScreen()
        val interstitialShows = { TestApp.adShows("interstitial_ad") }
        val detail = Routes.open("/news/detail") { withString("extra_news_id", "n1049") }
        TestApp.idle(1500)
        assertEquals(0, interstitialShows())

        detail.pause().resume()
        assertTrue(TestApp.idleUntil { interstitialShows() == 1 })
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing && TestApp.findText(ad.window!!.decorView, "Ad").isNotEmpty())
        ad.dismiss()
        TestApp.idle(300)
        // within the minute that follows, the screen's next return shows none
        detail.pause().resume()
        TestApp.idle(1500)
        assertEquals(1, interstitialShows())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    @Test
    fun nativeAdsAreLoadedOncePerSlotAndReusedFromTheCacheByIndex() {
        TestApp.launch().get()
        NativeAdManager.destroyAds()
        // the loads wait for the ad host's callbacks on the main thread, so they run off it
        val two = GlobalScope.async(Dispatchers.IO) { NativeAdManager.loadNativeAds(2) }
        assertTrue(TestApp.idleUntil { two.isCompleted })
        val first = two.getCompleted()!!
        assertEquals(2, first.size)
        assertEquals(2, NativeAdManager.nativeAds.size)
        // the count is an end index: slots 1 and 2 are the cached second ad and one new load
        val next = GlobalScope.async(Dispatchers.IO) { NativeAdManager.loadNativeAdsFromIndex(3, 1) }
        assertTrue(TestApp.idleUntil { next.isCompleted })
        val slots = next.getCompleted()!!
        assertEquals(2, slots.size)
        assertSame(first[1], slots[0])
        assertEquals(3, NativeAdManager.nativeAds.size)
        NativeAdManager.destroyAds()
        assertTrue(NativeAdManager.nativeAds.isEmpty())
    }
}
