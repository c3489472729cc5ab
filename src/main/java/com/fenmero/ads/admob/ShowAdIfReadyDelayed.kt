/*
 * Waits delayedMillis, then on the main thread shows the stored interstitial unless isShowing is
 * set.
 */
package com.fenmero.ads.admob

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun showAdIfReadyDelayed(delayedMillis: Long, activity: Activity) {
    delay(delayedMillis)
    withContext(Dispatchers.Main) {
        showInterstitialIfNotShowing(activity)
    }
}
