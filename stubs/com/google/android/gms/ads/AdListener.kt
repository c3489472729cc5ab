// Stand-in for AdMob's AdListener (see com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
