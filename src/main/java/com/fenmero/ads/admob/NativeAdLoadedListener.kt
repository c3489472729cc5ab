/*
 * Resumes the native-ad load coroutine with the loaded ad, but only once the AdLoader, read
 * through the shared ObjectRef when the ad arrives, has stopped loading. An ad delivered while the
 * loader is still loading resumes nothing.
 */
package com.fenmero.ads.admob

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class  NativeAdLoadedListener(
    private val adLoaderRef: Ref.ObjectRef<AdLoader>,
    private val continuation: Continuation<NativeAdManager.InitAdResult>,
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        if (!adLoaderRef.element.isLoading) {
            continuation.resume(NativeAdManager.InitAdResult(nativeAd, null))
        }
    }
}
