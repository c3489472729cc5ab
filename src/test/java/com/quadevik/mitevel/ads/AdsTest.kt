package com.quadevik.mitevel.ads

import com.fenmero.ads.admob.NativeAdManager
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Job 39: the native-ad cache that the list and detail slots draw from, on the AdMob stand-in's placeholders. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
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
