/*
 * Bridges the AdMob app-open load callback to a suspended coroutine: each outcome resumes the held
 * continuation with an AdLoadResult carrying either the ad or the error, the other field null.
 */
package com.fenmero.ads.admob

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AppOpenLoadCallback(
    @JvmField val continuation: Continuation<AppOpenAdManager.AdLoadResult>
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        continuation.resume(AppOpenAdManager.AdLoadResult(null, loadAdError))
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        continuation.resume(AppOpenAdManager.AdLoadResult(ad, null))
    }
}
