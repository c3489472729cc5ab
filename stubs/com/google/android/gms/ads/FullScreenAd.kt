// Part of the AdMob stand-in (see com.google.android.gms.ads.MobileAds): what the app-open,
// interstitial and rewarded ads have in common. show() opens a full-screen dialog with a
// placeholder; closing it (back, or a tap on the placeholder) dismisses the ad.
package com.google.android.gms.ads

import android.app.Activity
import android.app.Dialog

abstract class FullScreenAd internal constructor(val adUnitId: String) {
    val responseInfo: ResponseInfo = ResponseInfo.PLACEHOLDER
    var fullScreenContentCallback: FullScreenContentCallback? = null
    @set:JvmName("assignOnPaidEventListener")
    var onPaidEventListener: OnPaidEventListener? = null

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        onPaidEventListener = listener
    }

    internal fun open(activity: Activity, onShown: () -> Unit = {}) {
        val callback = fullScreenContentCallback
        if (activity.isFinishing) {
            callback?.onAdFailedToShowFullScreenContent(AdError(1, "The activity is finishing.", "placeholder"))
            return
        }
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(Placeholder.view(activity).apply { setOnClickListener { dialog.dismiss() } })
        dialog.setOnDismissListener { callback?.onAdDismissedFullScreenContent() }
        dialog.show()
        callback?.onAdShowedFullScreenContent()
        onShown()
    }
}
