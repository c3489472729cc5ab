/*
 * Adapts AdView load events to a suspended coroutine: a failure resumes the continuation with a
 * null view and the error, while a successful load resumes it with the same AdView passed in and
 * no error.
 */
package com.fenmero.ads.admob

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BannerLoadCallback(
    @JvmField val adView: AdView,
    @JvmField val continuation: Continuation<BannerAdManager.InitAdResult>
) : AdListener() {
    
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        error.toString()
        continuation.resume(BannerAdManager.InitAdResult(null, error))
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        continuation.resume(BannerAdManager.InitAdResult(adView, null))
    }

}
