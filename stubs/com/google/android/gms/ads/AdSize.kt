// Stand-in for AdMob's AdSize (see com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads

import android.content.Context

/** A banner size in dp. */
class AdSize(val width: Int, val height: Int) {
    companion object {
        /** An inline adaptive banner [width] dp wide, here at the standard banner height. */
        @JvmStatic
        fun getCurrentOrientationInlineAdaptiveBannerAdSize(context: Context, width: Int): AdSize =
            AdSize(width, 50)
    }
}
