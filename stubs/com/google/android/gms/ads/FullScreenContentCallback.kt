// Stand-in for AdMob's full-screen ad callbacks (see com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Unlike AdMob's class, this stub has no onAdImpression callback.
 */
abstract class FullScreenContentCallback {
    open fun onAdClicked() {}

    open fun onAdShowedFullScreenContent() {}

    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}
