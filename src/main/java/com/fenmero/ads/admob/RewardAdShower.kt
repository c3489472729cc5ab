/*
 * Shows a loaded rewarded ad and resumes a suspended coroutine with the earned reward amount. The
 * continuation is resumed only from onUserEarnedReward, so a caller suspended on it waits until
 * the user earns the reward.
 */
package com.fenmero.ads.admob

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RewardAdShower(
    private val activity: FragmentActivity,
    val rewardedAd: RewardedAd,
    private val continuation: Continuation<Int>
) : Runnable {
    override fun run() {
        val listener = EarnedRewardListener(continuation)
        rewardedAd.show(activity, listener)
    }

    class EarnedRewardListener(
        private val continuation: Continuation<Int>
    ) : OnUserEarnedRewardListener {
        override fun onUserEarnedReward(reward: RewardItem) {
            continuation.resume(reward.amount)
        }
    }
}
