/*
 * Loads AdMob banner views on demand and reuses ones loaded within the last hour.
 * loadBannerAdsWithCallback runs loadBannerAds in a coroutine and hands the result to a callback.
 * loadBannerAds first checks that the app is in the foreground and the SDK reports adapters. It
 * then fills each requested slot from the cache or from loadBidAd. loadBidAd tries ad unit ids in
 * order and stores the first view that loads in both loadedAds and adLoadTimes, which must stay in
 * step.
 */
package com.fenmero.ads.admob

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.measurement.internal.AppConfig
import com.fenmero.framework.frame.coroutine.ThreadUtil
import com.fenmero.framework.frame.utils.ContextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.AdEventHandler
import kotlin.coroutines.suspendCoroutine

object BannerAdManager {

    /**
     * Value a banner listener resumes loadBidAd with; a null ad makes loadBidAd move on to the
     * next unit id.
     */
    data class InitAdResult(val ad: AdView? = null, val loadAdError: LoadAdError? = null)

    /**
     * 当前已加载的AdView对象列表
     */
    @JvmField
    val loadedAds = ArrayList<AdView>()
    /**
     * Load time in milliseconds, keyed by the AdView's hashCode; added together with loadedAds in
     * loadBidAd and removed together on expiry.
     */
    @JvmField
    val adLoadTimes = LinkedHashMap<Int, Long>()

    /**
     * 加载一个banner广告，并通过回调返回结果
     */
    @JvmStatic
    fun loadBannerAdsWithCallback(activity: FragmentActivity, callback: (List<AdView>) -> Unit) {
        val scope = ThreadUtil.getDefaultScope()
        scope.launch {
            val adList = loadBannerAds(activity, 1)
            // A null result (background or SDK not ready) and an empty list both reach the
            // callback as an empty list.
            if (adList.isNullOrEmpty()) {
                callback(emptyList())
            } else {
                callback(adList)
            }
        }
    }

    suspend fun loadBannerAds(activity: FragmentActivity, count: Int): List<AdView>? {
        val context = ContextUtils.getAppContext()
        // Returns null rather than an empty list when no load is attempted at all.
        if (!ContextUtils.isAppForeground()) {
            return null
        }
        // Any throwable here is treated the same as a missing status.
        val status = try {
            MobileAds.getInitializationStatus()
        } catch (t: Throwable) {
            null
        }
        // A missing status or an empty adapter map counts as not initialized.
        if ((status?.adapterStatusMap?.size ?: 0) <= 0) {
            return null
        }

        val list = mutableListOf<AdView>()
        val cachedSize = loadedAds.size
        for (i in 0 until count) {
            // Slot i reuses loadedAds[i] if present; with count 3 and two cached views, two are
            // checked and the third slot is loaded fresh.
            var ad = if (loadedAds.size > 0 && i < loadedAds.size) {
                loadedAds[i]
            } else {
                null
            }
            //ad是否过期，如果过期就销毁
            var useCache = false
            if (ad != null) {
                val adLoadTime = adLoadTimes[ad.hashCode()]
                val now = System.currentTimeMillis()
                // 缓存有效期一小时
                if (now - adLoadTime!! < 3600000L) {
                    list.add(ad!!)
                    useCache = true
                } else {
                    adLoadTimes.remove(ad.hashCode())
                    loadedAds.remove(ad)
                    ad?.destroy()
                    ad = null
                }
            }

            //ad过期或为空，需要重新加载
            if (!useCache) {
                // Debug builds try one unit id; other builds try four in order.
                val adIds = if (AppConfig.DEBUG) {
                    listOf("ca-app-pub-3940256099942544/6300978111")
                } else {
                    listOf(
                        "ca-app-pub-0000000000000000/0000000001",
                        "ca-app-pub-0000000000000000/0000000002",
                        "ca-app-pub-0000000000000000/0000000003",
                        "ca-app-pub-0000000000000000/0000000004"
                    )
                }
                // A slot whose unit ids all fail is skipped, so the list can be shorter than
                // count.
                val adView = loadBidAd(activity, adIds)
                if (adView != null) {
                    list.add(adView)
                }
            }
        }
        return list
    }

    suspend fun loadBidAd(
        activity: FragmentActivity,
        adUnitIds: List<String>
    ): AdView? {
        var result: AdView? = null
        for (adId in adUnitIds) {
            // Suspends until BannerLoadCallback resumes the continuation; suspendCoroutine throws
            // if it is resumed twice.
            val adResult = suspendCoroutine<InitAdResult> {
                val admobBanner = AdView(activity)
                val adSize =
                    AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                        activity,
                        320
                    )
                admobBanner.setAdSize(adSize)
                admobBanner.adUnitId = adId
                admobBanner.adListener = BannerLoadCallback(admobBanner, it)
                // 在主线程发起广告请求
                CoroutineScope(Dispatchers.Main).launch {
                    admobBanner.loadAd(AdRequest.Builder().build())
                }
            }
            if (adResult.ad != null) {
                result = adResult.ad
                result.onPaidEventListener = AdEventHandler(
                    3,
                    result, adId
                )
                // Registering the view here is what lets loadBannerAds reuse it later.
                adLoadTimes[result.hashCode()] = System.currentTimeMillis()
                loadedAds.add(result)
                break
            }
        }
        return result
    }

}
