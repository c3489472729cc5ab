/*
 * Handles native ad load failures by logging the error and ad key under the "live_ads" tag. It
 * then resumes the waiting coroutine with a null ad and the error, while successful loads arrive
 * through NativeAdLoadedListener.
 */
package com.fenmero.ads.admob

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class NativeAdListener(
    private val adKey: String,
    private val continuation: Continuation<NativeAdManager.InitAdResult>,
) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("live_ads", "load native ad error:$adError, adKey:$adKey")
        continuation.resume(NativeAdManager.InitAdResult(null, adError))
    }
}
