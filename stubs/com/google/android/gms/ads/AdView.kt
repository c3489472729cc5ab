// Stand-in for AdMob's banner AdView (see com.google.android.gms.ads.MobileAds): a frame that shows
// a grey placeholder once loaded.
package com.google.android.gms.ads

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    private var adSize: AdSize? = null
    var adUnitId: String = ""
    var adListener: AdListener? = null
    var onPaidEventListener: OnPaidEventListener? = null
    var responseInfo: ResponseInfo? = null
        private set

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    /**
     * Loads without checking adSize or adUnitId, defaulting to 50 dp; the real AdView requires
     * both to be set first.
     */
    fun loadAd(request: AdRequest) {
        Placeholder.post {
            removeAllViews()
            val height = (adSize?.height ?: 50) * resources.displayMetrics.density
            addView(Placeholder.view(context), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height.toInt()))
            responseInfo = ResponseInfo.PLACEHOLDER
            adListener?.onAdLoaded()
        }
    }

    fun destroy() {
        removeAllViews()
        responseInfo = null
    }
}
