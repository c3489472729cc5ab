/*
 * Shows a rewarded ad with server-side verification attached and resumes a suspended coroutine
 * with the reward amount. The manager's cachedKey and lastPlacement supply the user id and custom
 * data. Its nativeShowing flag, which RewardAdCallback clears on dismissal or show failure, keeps
 * a second show from starting while one is open.
 */
package com.fenmero.ads.admob

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RewardVerifyShower(
    private val activity: FragmentActivity,
    val rewardedAd: RewardedAd,
    private val manager: RewardAdManager,
    private val continuation: Continuation<Int>
) : Runnable {
    override fun run() {
        val listener = VerifiedRewardListener(continuation)
        //基于 SSV 的服务器端验证功能， 添加 userid 和 customData
        val serverVerificationOptions: ServerSideVerificationOptions =
            ServerSideVerificationOptions.Builder().setUserId(manager.cachedKey)
                .setCustomData(manager.lastPlacement).build()
        // The options are set before show, so the verification request carries them.
        rewardedAd.setServerSideVerificationOptions(serverVerificationOptions)
        // When an ad is already up, run returns without showing, and the continuation is not
        // resumed.
        if (manager.nativeShowing) return else manager.nativeShowing = true
        rewardedAd.show(activity, listener)
    }

    class VerifiedRewardListener(
        private val continuation: Continuation<Int>
    ) : OnUserEarnedRewardListener {
        override fun onUserEarnedReward(reward: RewardItem) {
            continuation.resume(reward.amount)
        }
    }
}
