/*
 * Loads AdMob native ads and keeps them in a shared, position-indexed cache with load timestamps.
 * loadBidAd tries ad unit ids in order, suspending on each load, and caches the first ad that
 * arrives. loadNativeAdsFromIndex walks a range of slots, reusing cached ads younger than one hour
 * and loading replacements for expired or missing ones; loadNativeAds and the two callback
 * wrappers build on it. destroyAds releases and empties the cache.
 */
package com.fenmero.ads.admob

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.measurement.internal.AppConfig
import com.fenmero.framework.frame.coroutine.ThreadUtil
import com.fenmero.framework.frame.utils.ContextUtils
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

object NativeAdManager {
    /**
     * Cache of loaded ads indexed by slot; loadBidAd appends to it and loadNativeAdsFromIndex
     * reads and replaces slots by position.
     */
    @JvmField
    val nativeAds = ArrayList<NativeAd>()

    /**
     * loadBidAd records a timestamp here for every ad it caches, and the expiry check depends on
     * that entry existing.
     */
    @JvmField
    val adLoadTimes = LinkedHashMap<Int, Long>() // ad hashCode -> loadTime

    /**
     * Clear native ads
     */
    @JvmStatic
    fun destroyAds() {
        // Destroys every cached ad before clearing the list; adLoadTimes entries are left in
        // place.
        for (nativeAd in nativeAds) {
            nativeAd.destroy()
        }
        nativeAds.clear()
    }

    /**
     * Load native ad
     *
     * @param callback
     */
    @JvmStatic
    fun loadNativeAdsAsync(
        loadSize: Int,
        callback: (ads: List<NativeAd>) -> Unit
    ) {
        // The callback fires from the coroutine launched on ThreadUtil's default scope, not the
        // caller's thread; a null result (background app or no adapter status) is passed on as an
        // empty list.
        ThreadUtil.getDefaultScope().launch {
            val ads = loadNativeAds(loadSize)
            if (ads.isNullOrEmpty()) {
                callback.invoke(emptyList())
            } else {

                callback.invoke(ads)
            }
        }
    }

    suspend fun loadNativeAdsCallback(
        size: Int,
        callback: (ads: List<NativeAd>) -> Unit
    ) {
        val ads = loadNativeAds(size)
        if (ads.isNullOrEmpty()) {
            callback.invoke(emptyList())
        } else {

            callback.invoke(ads)
        }
    }

    suspend fun loadBidAd(adIdSet: List<String>): NativeAd? {
        for (adId in adIdSet) {
            // Suspends until one of the two listeners resumes the continuation; the Ref is handed
            // to the loaded-ad listener first and filled in with the loader after build.
            val initAdResult = suspendCoroutine<InitAdResult> { continuation ->
                //初始化广告
                val adLoader = Ref.ObjectRef<AdLoader>()
                val loader = AdLoader.Builder(
                    ContextUtils.getAppContext(),
                    adId
                ).forNativeAd(NativeAdLoadedListener(adLoader, continuation))
                    .withAdListener(NativeAdListener(adId, continuation))
                    .build()
                adLoader.element = loader
                loader.loadAd(AdRequest.Builder().build())
            }
            // The first unit id that yields an ad wins: it gets a paid-event listener built from
            // the ad and its id, a load timestamp and a place at the end of nativeAds, and is
            // returned without trying later ids; if every id fails, null is returned.
            if (initAdResult.ad != null) {
                initAdResult.ad?.setOnPaidEventListener(a_2(initAdResult.ad!!, adId))
                initAdResult.ad?.let {
                    adLoadTimes[it.hashCode()] = System.currentTimeMillis()
                    nativeAds.add(it)
                    return it
                }
            }
        }
        return null
    }

    /**
     *  Load Ads from position
     * @param count
     * @param startIndex
     * @return
     */
    suspend fun loadNativeAdsFromIndex(
        count: Int,
        startIndex: Int
    ): MutableList<NativeAd>? {
        // Returns null when the app is in the background, or when the initialization status cannot
        // be read or lists no adapters.
        if (ContextUtils.isAppForeground()) {
            val initializationStatus =
                runCatching { MobileAds.getInitializationStatus() }.getOrNull()
            val size = initializationStatus?.adapterStatusMap?.size ?: 0
            if (size <= 0) return null

            val ads = mutableListOf<NativeAd>()

            //load native ad with unique id
            for (index in startIndex until count) {
                var ad: NativeAd? = null
                var replaceIndex = -1
                if (nativeAds.size > 0 && index < nativeAds.size) {
                    ad = nativeAds[index]
                    // The non-null assertion relies on loadBidAd having recorded a time for every
                    // cached ad.
                    val loadTime = adLoadTimes[ad.hashCode()]!!
                    // cached ads expire after one hour
                    val isExpired = (System.currentTimeMillis() - loadTime) >= 3600000L
                    // An expired ad is destroyed and its slot remembered so the replacement can
                    // take that position.
                    if (isExpired) {
                        adLoadTimes[ad.hashCode()] = 0
                        ad?.destroy()
                        replaceIndex = index
                        ad = null
                    } else {
                        ads.add(ad)
                    }
                }
                if (ad == null) {
                    val adIdSet = if (AppConfig.DEBUG) {
                        listOf("ca-app-pub-3940256099942544/2247696110")
                    } else {
                        listOf(
                            *arrayOf(
                                "YOUR_ADMOB_NATIVE_AD_UNIT_ID_1",
                                "YOUR_ADMOB_NATIVE_AD_UNIT_ID_2",
                                "YOUR_ADMOB_NATIVE_AD_UNIT_ID_3",
                                "YOUR_ADMOB_NATIVE_AD_UNIT_ID_4",
                            )
                        )
                    }
                    val bidAd = loadBidAd(adIdSet)
                    bidAd?.let {
                        // loadBidAd appended the new ad at the end, so it is removed there and
                        // written over the expired slot, keeping positions stable.
                        if (replaceIndex >= 0) {
                            nativeAds.remove(it)
                            nativeAds[replaceIndex] = it
                        }
                        ads.add(it)
                    }
                }
            }
            return ads
        }
        return null
    }

    suspend fun loadNativeAds(
        count: Int
    ): MutableList<NativeAd>? {
        // Starts at slot 0, so count is both the number of slots and the end index.
        return loadNativeAdsFromIndex(count, 0)
    }

    data class InitAdResult(val ad: NativeAd? = null, val loadAdError: LoadAdError? = null)

}
