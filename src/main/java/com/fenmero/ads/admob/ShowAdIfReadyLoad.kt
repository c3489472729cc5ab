/*
 * Suspends while InterstitialAdManager.loadAndShowAd handles the given activity.
 */
package com.fenmero.ads.admob

import android.app.Activity
import com.fenmero.ads.admob.InterstitialAdManager.loadAndShowAd

suspend fun showAdIfReadyLoad(activity: Activity) {
    loadAndShowAd(activity)
}
