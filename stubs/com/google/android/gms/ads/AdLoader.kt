// Stand-in for AdMob's AdLoader (see com.google.android.gms.ads.MobileAds): loads one placeholder
// native ad per request.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(
    private val adUnitId: String,
    private val nativeListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?
) {
    var isLoading = false
        private set

    /**
     * Every load succeeds here, the request ignored, on the main thread; the real AdLoader fetches
     * over the network and may fail.
     */
    fun loadAd(request: AdRequest) {
        isLoading = true
        Placeholder.post {
            isLoading = false
            nativeListener?.onNativeAdLoaded(NativeAd(adUnitId))
            adListener?.onAdLoaded()
        }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var nativeListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = apply { nativeListener = listener }

        fun withAdListener(listener: AdListener): Builder = apply { adListener = listener }

        fun build(): AdLoader = AdLoader(adUnitId, nativeListener, adListener)
    }
}
