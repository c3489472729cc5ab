/*
 * Decides when an interstitial may appear, then loads, caches and shows it. showAdIfReady checks
 * the gates in order: app in foreground, initialized mediation adapters, today's conversion count,
 * minimum interval and daily cap. It then either shows the cached ad or launches loadAndShowAd on
 * the main dispatcher. loadAndShowAd tries each ad unit through loadAd, which suspends until
 * InterstitialLoadCallback resumes it, and caches the result in a SoftReference.
 * InterstitialFullScreenCallback shares the cache and the isShowing flag and clears both when an
 * ad is dismissed or fails to show.
 */
package com.fenmero.ads.admob

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.measurement.internal.AppConfig
import com.fenmero.framework.frame.coroutine.ThreadUtil
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.DateUtil
import com.tencent.mmkv.MMKV
import app.integration.AdEventHandler
import java.lang.ref.SoftReference
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.AdPreferences

object InterstitialAdManager {

    data class InitAdResult(
        val interstitialAd: InterstitialAd? = null,
        val loadAdError: LoadAdError? = null,
    )

    /**
     * Held softly, so the garbage collector may clear it under memory pressure. isAdFresh then
     * reports false and a new load follows.
     */
    var interstitialAd: SoftReference<InterstitialAd>? = null
    /**
     * Prevents overlapping shows. loadAndShowAd and showAdIfReady set it; loadAndShowAd's finally
     * block and the full-screen callback clear it.
     */
    var isShowing = false
    /**
     * Set when an ad finishes loading, not when it is shown, so freshness counts from load time.
     */
    internal var lastShowTime: Long = 0

    val onPaidEventListener = AdEventHandler(10)

    internal fun isAdFresh(): Boolean {
        // True only while the cached ad still exists and was loaded less than 60 * 60 * 1000 =
        // 3,600,000 ms (one hour) ago.
        return interstitialAd?.get() != null && System.currentTimeMillis() - lastShowTime < 60 * 60 * 1000
    }

    // 配置参数
    private var intervalMs = 60 * 1000  // 间隔时间（毫秒）
    private var maxPerDay = 10         // 每天上限次数
    private var minConversions = 2     // 最小转化次数要求
    private var configLoaded = false

    /**
     * 配置参数
     * @param intervalSeconds 间隔时间（秒）
     * @param maxPerDay 每天上限次数
     * @param minConversions 最小转化次数要求
     */
    fun configure(intervalSeconds: Int, maxPerDay: Int, minConversions: Int) {
        // Seconds become milliseconds, so 30 gives 30,000.
        this.intervalMs = intervalSeconds * 1000
        this.maxPerDay = maxPerDay
        this.minConversions = minConversions
        this.configLoaded = false // 标记配置待加载
    }

    internal val maxRetries = 3

    /**
     * Failed preload rounds so far; preloadInterstitialAds backs off by 2^rounds seconds.
     */
    internal var ecpmThreshold = 0.0

    suspend fun loadAndShowAd(activity: Activity) {
        if (isShowing) return
        isShowing = true

        val start = System.currentTimeMillis()
        try {
            // Makes up to maxRetries (3) attempts. Each attempt first reuses a fresh cached ad,
            // otherwise it tries every ad unit in order.
            repeat(maxRetries) { attempt ->

                if (isAdFresh()) {
                    interstitialAd?.get()?.show(activity)
                    return
                }

                var localAd: InterstitialAd? = null
                var localKey = ""
                val adKeys = if (AppConfig.DEBUG) {
                    listOf(
                        "ca-app-pub-3940256099942544/1033173712",

                        )

                } else {
                    listOf(
                        "ca-app-pub-0000000000000000/0000000001",
                        "ca-app-pub-0000000000000000/0000000002",
                        "ca-app-pub-0000000000000000/0000000003",
                        "ca-app-pub-0000000000000000/0000000004",
                    )
                }
                // The first unit that loads wins. A failed load yields a null ad and the next unit
                // is tried, so localKey ends as the unit that loaded.
                for (key in adKeys) {
                    localKey = key
                    localAd = loadAd(key).interstitialAd
                    if (localAd != null) {
                        break
                    }
                }
                if (localAd != null) {
                    val duration = System.currentTimeMillis() - start
                    interstitialAd = SoftReference(localAd)
                    interstitialAd?.get()?.onPaidEventListener = onPaidEventListener
                    interstitialAd?.get()?.fullScreenContentCallback =
                        InterstitialFullScreenCallback(localKey)
                    lastShowTime = System.currentTimeMillis()
                    interstitialAd?.get()?.adUnitId
                    // Shows only if the whole call took at most 1000 ms since start. A slower load
                    // stays cached, and a later showAdIfReady can show it while isAdFresh holds.
                    if (duration <= 1000) {
                        interstitialAd?.get()?.show(activity)
                    }
                    return
                }
                // Waits before the next attempt: 50 ms after the first, 100 ms after the second
                // and 150 ms after the third, just before giving up.
                delay((50L * (attempt + 1)))
            }
        } finally {
            // Runs on every exit path, including early returns and cancellation, so later calls
            // are not locked out.
            isShowing = false
        }
    }

    /**
     * Turns the callback-based SDK load into a suspend call using the application context. The
     * result carries either the ad or the load error.
     */
    suspend fun loadAd(adKey: String) = suspendCoroutine<InitAdResult> { continuation ->
        InterstitialAd.load(ContextUtils.getAppContext(), adKey, AdRequest.Builder().build(),
            InterstitialLoadCallback(adKey, continuation))
    }

    fun showAdIfReady(activity: Activity) {
        if (!ContextUtils.isAppForeground()) return
        val status = try {
            MobileAds.getInitializationStatus()
        } catch (e: Throwable) {
            null
        }
        // An exception from getInitializationStatus counts as zero adapters, and with zero
        // adapters no ad is attempted.
        val mediationCount = status?.adapterStatusMap?.size ?: 0
        if (mediationCount <= 0) return
        status?.adapterStatusMap?.size
        if (configLoaded) return

        val now = System.currentTimeMillis()

        // 检查每日限制
        val date = DateUtil.formatDate(now)
        AdPreferences().init()
        val adShowDateKey = "inter_ad_$date"
        // The key includes the formatted date, so each day has its own count, and a null value
        // counts as 0.
        val adShownToday = MMKV.y("ad_local_data_mitevel.app.config").f(0, adShowDateKey) ?: 0

        // 检查转化要求
        val adConversionKey = "conversion_ad_$date"
        val conversionCount = MMKV.y("ad_local_data_mitevel.app.config").f(0, adConversionKey) ?: 0


        // 条件检查
        if (minConversions > 0 && conversionCount < minConversions) return

        // A stored time of 0 means no show has been recorded, so the interval check is skipped.
        // With intervalMs at 60,000 and the last show 45 s ago, this returns.
        if (AdPreferences().lastInterstitialShowTime > 0 &&
            now - AdPreferences().lastInterstitialShowTime < intervalMs
        ) {
            return
        }

        // 检查每日展示上限
        if (adShownToday >= maxPerDay) return

        if (isAdFresh()) {
            // Shows the cached ad directly. The full-screen callback clears isShowing again on
            // dismissal or on failure to show.
            if (!isShowing) {
                isShowing = true
                interstitialAd?.get()?.show(activity)
            }
            return
        } else {
            // Resumes on the main thread, where the ad SDK requires show() to be called; the load
            // only suspends. loadAndShowAd returns at once if a show is already in progress.
            ThreadUtil.getIoScope().launch(Dispatchers.Main) {
                loadAndShowAd(activity)
            }
        }
    }
}
