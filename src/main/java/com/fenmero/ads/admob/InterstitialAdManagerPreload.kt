/*
 * Preloads one interstitial by trying ad unit IDs in order and storing the first ad returned in
 * InterstitialAdManager's shared fields, where the show functions read it. isShowing guards
 * against overlapping loads, and ecpmThreshold counts consecutive failed rounds. If every unit
 * fails, the function schedules itself again with a growing delay until that count passes
 * maxRetries.
 */
package com.fenmero.ads.admob

import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.measurement.internal.AppConfig
import com.fenmero.ads.admob.InterstitialAdManager.InitAdResult
import com.fenmero.ads.admob.InterstitialAdManager.ecpmThreshold
import com.fenmero.ads.admob.InterstitialAdManager.interstitialAd
import com.fenmero.ads.admob.InterstitialAdManager.isAdFresh
import com.fenmero.ads.admob.InterstitialAdManager.isShowing
import com.fenmero.ads.admob.InterstitialAdManager.lastShowTime
import com.fenmero.ads.admob.InterstitialAdManager.maxRetries
import com.fenmero.ads.admob.InterstitialAdManager.onPaidEventListener
import com.fenmero.framework.frame.coroutine.ThreadUtil
import com.fenmero.framework.frame.utils.ContextUtils
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun preloadInterstitialAds() {
    val context = ContextUtils.getAppContext()
    // Loading is skipped in the background; a scheduled retry also exits here and does not
    // reschedule.
    if (!ContextUtils.isAppForeground()) {
        return
    }
    val initializationStatus = try {
        MobileAds.getInitializationStatus()
    } catch (e: Throwable) {
        null
    }
    // A failed status query or an empty adapter map means the SDK is not ready, so nothing loads.
    val statusAdapterNum = initializationStatus?.adapterStatusMap?.size ?: 0
    if (statusAdapterNum <= 0) return
    if (isAdFresh()) return

    // isShowing blocks a second concurrent load, and the finally block clears it on every exit,
    // including exceptions.
    if (isShowing) {
        return
    }
    isShowing = true
    try {
        val mutableListOf = if (AppConfig.DEBUG) {
            listOf(
                "ca-app-pub-3940256099942544/1033173712",
            )
        } else {
            listOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_3",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_4",
            )
        }
        var initAdResult: InitAdResult? = null
        var adUnitId: String? = null
        // Units are tried one after another, so a later unit is requested only when every earlier
        // one returned no ad.
        loop@ for (unitId in mutableListOf) {
            val result = InterstitialAdManager.loadAd(unitId)
            if (result.interstitialAd != null) {
                initAdResult = result
                adUnitId = unitId
                break@loop
            }
        }
        initAdResult?.let {
            // A SoftReference can be cleared under memory pressure, so readers of interstitialAd
            // may later get null.
            interstitialAd = SoftReference(it.interstitialAd)
            interstitialAd?.get()?.onPaidEventListener = onPaidEventListener
            interstitialAd?.get()?.fullScreenContentCallback = InterstitialFullScreenCallback(adUnitId)
            lastShowTime = System.currentTimeMillis()
            // Success resets the failure count, so the next failed round starts the backoff again
            // at two seconds.
            ecpmThreshold = 0.0
            isShowing = false
        }
        if (initAdResult == null) {
            isShowing = false
            ecpmThreshold += 1.0
            // Once the count exceeds maxRetries, no further retry is scheduled.
            if (ecpmThreshold > maxRetries) {
                return
            }
            // Retry later with exponential backoff, capped at 2^6 seconds
            val pow = 2.0.pow(6.0.coerceAtMost(ecpmThreshold))
            // Example: after the third failed round the count is 3.0, giving 2^3 = 8 seconds; from
            // the sixth round on, the delay stays 64 seconds.
            val toMillis = TimeUnit.SECONDS.toMillis(pow.toLong())
            // The retry runs on the main thread, where the ad SDK loads, and re-checks foreground,
            // initialization and freshness.
            Handler(Looper.getMainLooper()).postDelayed({
                ThreadUtil.getIoScope().launch(Dispatchers.Main) {
                    preloadInterstitialAds()
                }
            }, toMillis)
        }
    } finally {
        isShowing = false
    }
}
