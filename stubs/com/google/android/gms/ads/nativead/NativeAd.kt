// Stand-in for AdMob's NativeAd (see com.google.android.gms.ads.MobileAds): a placeholder ad that
// the native templates' TemplateView shows.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

class NativeAd internal constructor(val adUnitId: String) {
    var responseInfo: ResponseInfo? = ResponseInfo.PLACEHOLDER
        private set
    private var paidListener: OnPaidEventListener? = null

    val headline: String
        get() = "Ad"

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        paidListener = listener
    }

    fun destroy() {
        responseInfo = null
        paidListener = null
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
