/*
 * Handles the full-screen lifecycle of interstitials loaded by InterstitialAdManager and shares
 * its interstitialAd cache and isShowing flag. Dismissal and failure to show both reset isShowing
 * and drop the cached ad, so the next request loads a new one. A successful show stamps times in
 * AdPreferences and hands back today's show count plus one under the same "inter_ad_<date>" key
 * the manager checks. It then reports a SHOW statistics event with the ad unit and source name.
 */
package com.fenmero.ads.admob

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.fenmero.ads.admob.InterstitialAdManager.interstitialAd
import com.fenmero.ads.admob.InterstitialAdManager.isShowing
import com.fenmero.ads.stat.AdStatEvent
import com.fenmero.framework.frame.utils.DateUtil
import com.fenmero.global.statistics.CommonEventValue.Action
import com.tencent.mmkv.MMKV
import prefs.AdPreferences

class InterstitialFullScreenCallback(private val adKey: String?) : FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        interstitialAd?.get()?.adUnitId
        val source = interstitialAd?.get()?.responseInfo?.loadedAdapterResponseInfo
        source?.adSourceName
    }

    override fun onAdDismissedFullScreenContent() {
        isShowing = false
        interstitialAd = null
        // This time is also stamped on show, so the interval in showAdIfReady counts from
        // dismissal, the later of the two.
        AdPreferences().lastInterstitialShowTime = System.currentTimeMillis()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        isShowing = false
        adError.message
        interstitialAd?.get()?.adUnitId
        val source = interstitialAd?.get()?.responseInfo?.loadedAdapterResponseInfo
        source?.adSourceName
        // The cache is cleared only after the source details are read, because those details come
        // from the cached ad.
        interstitialAd = null
    }

    override fun onAdShowedFullScreenContent() {
        val now = System.currentTimeMillis()
        AdPreferences().lastInterstitialShowTime = now
        AdPreferences().lastFullScreenAdShowTime = now
        val adKey = interstitialAd?.get()?.adUnitId
        val networkName =
            interstitialAd?.get()?.responseInfo?.loadedAdapterResponseInfo?.adSourceName
        val network = interstitialAd?.get()?.responseInfo?.mediationAdapterClassName
        // 更新每日展示计数
        val date = DateUtil.formatDate(now)
        // This key must match the one read in showAdIfReady, or the daily cap would not count
        // these shows.
        val adShowDateKey = "inter_ad_$date"
        val adShownToday = MMKV.y("ad_local_data_mitevel.app.config").f(0, adShowDateKey) ?: 0
        MMKV.x("ad_local_data_mitevel.app.config").m(adShownToday + 1, adShowDateKey)

        val event = AdStatEvent(Action.SHOW)
        event.from.set(AdStatEvent.From.INTERSTITIAL_AD)
        event.network.set(networkName)
        event.adKey.set(adKey)
        event.installDay.set(AdPreferences.getInstallDay())
        event.reportAll()
    }
}
