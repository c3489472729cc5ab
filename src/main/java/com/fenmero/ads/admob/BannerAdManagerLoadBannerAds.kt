/*
 * Adapts BannerAdManager.loadBannerAds to a callback, which is always invoked once, with an empty
 * list when the load returns null or nothing.
 */
package com.fenmero.ads.admob

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdView

suspend fun loadBannerAdsCallback(activity: FragmentActivity, size: Int, callback: (List<AdView>) -> Unit) {
    val bannerAds = BannerAdManager.loadBannerAds(
        activity = activity, count = size
    )
    if (bannerAds == null || bannerAds.isEmpty()) {
        callback.invoke(emptyList())
    } else {
        callback.invoke(bannerAds)
    }
}
