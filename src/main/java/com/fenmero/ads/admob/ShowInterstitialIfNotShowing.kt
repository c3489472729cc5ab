/*
 * Sets isShowing and shows the stored interstitial, returning at once if isShowing is already set;
 * a null or cleared reference shows nothing.
 */
package com.fenmero.ads.admob

import android.app.Activity
import com.fenmero.ads.admob.InterstitialAdManager.interstitialAd
import com.fenmero.ads.admob.InterstitialAdManager.isShowing

fun showInterstitialIfNotShowing(activity: Activity) {
    if (isShowing) {
        return
    }
    isShowing = true
    interstitialAd?.get()?.show(activity)
}
