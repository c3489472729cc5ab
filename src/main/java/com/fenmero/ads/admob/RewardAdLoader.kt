/*
 * Runs one rewarded-ad load and hands the outcome to a suspended coroutine. run builds a default
 * AdRequest and starts an asynchronous load. LoadCallback later resumes the continuation with an
 * InitAdResult that holds either the ad or the load error, never both.
 */
package com.fenmero.ads.admob

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RewardAdLoader(
    private val activity: Activity,
    private val adUnitId: String,
    private val continuation: Continuation<RewardAdManager.InitAdResult>
) : Runnable {
    override fun run() {
        val loadCallback = LoadCallback(continuation)
        val adRequest = AdRequest.Builder().build()
        // This returns at once and the result arrives only through loadCallback. Each run needs a
        // fresh continuation, since resuming one twice throws.
        RewardedAd.load(activity, adUnitId, adRequest, loadCallback)
    }

    class LoadCallback(
        private val continuation: Continuation<RewardAdManager.InitAdResult>
    ) : RewardedAdLoadCallback() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            continuation.resume(RewardAdManager.InitAdResult(null, adError))
        }

        override fun onAdLoaded(ad: RewardedAd) {
            continuation.resume(RewardAdManager.InitAdResult(ad, null))
        }
    }
}
