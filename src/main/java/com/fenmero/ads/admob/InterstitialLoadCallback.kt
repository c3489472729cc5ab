/*
 * Links the SDK's interstitial load callback to the coroutine suspended in
 * InterstitialAdManager.loadAd. Success resumes it with the ad, and failure resumes it with the
 * LoadAdError and a null ad, which makes the manager try the next ad unit.
 */
package com.fenmero.ads.admob

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.fenmero.ads.admob.InterstitialAdManager.InitAdResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class InterstitialLoadCallback(
    private val adKey: String,
    private val continuation: Continuation<InitAdResult>,
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        error.toString()
        continuation.resume(InitAdResult(loadAdError = error))
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        continuation.resume(InitAdResult(interstitialAd))
    }
}
