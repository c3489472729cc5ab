// Stand-in for AdMob's RewardedAd (see com.google.android.gms.ads.MobileAds): once shown, the
// placeholder grants its reward at once.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.Placeholder

class RewardedAd private constructor(adUnitId: String) : FullScreenAd(adUnitId) {
    private var verificationOptions: ServerSideVerificationOptions? = null

    /**
     * Only stored; the real SDK passes these to the server-side verification callback.
     */
    fun setServerSideVerificationOptions(options: ServerSideVerificationOptions) {
        verificationOptions = options
    }

    /**
     * Grants 1 as soon as shown; a real rewarded ad grants its configured reward once watched.
     */
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) =
        open(activity) { listener.onUserEarnedReward(RewardItem(REWARD_AMOUNT, "reward")) }

    companion object {
        /** What one placeholder view is worth. */
        const val REWARD_AMOUNT = 1

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            Placeholder.post { callback.onAdLoaded(RewardedAd(adUnitId)) }
        }
    }
}

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: RewardedAd) {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

class RewardItem(val amount: Int, val type: String)

/** The user id and custom data a server-side verification callback would carry. */
class ServerSideVerificationOptions private constructor(val userId: String?, val customData: String?) {
    class Builder {
        private var userId: String? = null
        private var customData: String? = null

        fun setUserId(userId: String): Builder = apply { this.userId = userId }

        fun setCustomData(customData: String): Builder = apply { this.customData = customData }

        fun build(): ServerSideVerificationOptions = ServerSideVerificationOptions(userId, customData)
    }
}
