/*
 * Reacts to the full-screen events of the rewarded ad held by RewardAdManager. Dismissal and show
 * failure both clear the manager's showing flag and its ad, then preload again with the same
 * activity and key list. A successful show stamps the last show time, increments a count kept
 * under a date-based key, and reports a SHOW statistics event.
 */
package com.fenmero.ads.admob

import android.app.Activity
import prefs.AdPreferences
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.fenmero.ads.stat.AdStatEvent
import com.fenmero.framework.frame.utils.DateUtil
import com.fenmero.global.statistics.CommonEventValue
import com.tencent.mmkv.MMKV

class RewardAdCallback(
    private val manager: RewardAdManager,
    private val activity: Activity,
    private val adKeys: List<String>
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        manager.rewardedAd?.adUnitId
        manager.rewardedAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName
    }

    override fun onAdDismissedFullScreenContent() {
        // Resetting the flag lets RewardVerifyShower pass its nativeShowing guard on the next
        // show.
        manager.nativeShowing = false
        manager.rewardedAd?.adUnitId
        // The spent ad is dropped before preload, so the manager holds no used ad while the next
        // one loads.
        manager.rewardedAd = null
        manager.preload(activity, adKeys)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        manager.nativeShowing = false
        manager.rewardedAd?.adUnitId
        adError.message
        manager.rewardedAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName
        manager.rewardedAd = null
        manager.preload(activity, adKeys)
    }

    override fun onAdShowedFullScreenContent() {
        val adUnitId = manager.rewardedAd?.adUnitId
        AdPreferences().lastShowTime = System.currentTimeMillis()
        val now = System.currentTimeMillis()
        val network = manager.rewardedAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName

        //广告展示时保存日期和次数
        val key = "reward_ad_" + DateUtil.formatDate(now)
        val kv = MMKV.y("ad_local_data_mitevel.app.config")
        // A missing count is treated as 0, so the first show on a date stores 1.
        var showTimes = kv.f(0, key) ?: 0
        showTimes += 1
        MMKV.x("ad_local_data_mitevel.app.config").m(showTimes, key)

        val event = AdStatEvent(CommonEventValue.Action.SHOW)
        event.from.set(AdStatEvent.From.REWARD_AD)
        event.network.set(network)
        event.adKey.set(adUnitId)
        event.installDay.set(AdPreferences.getInstallDay())
        event.reportAll()
    }
}
