// Part of the AdMob stand-in (see com.google.android.gms.ads.MobileAds): the plain view an ad
// shows, and the main-thread hand-off the SDK uses for its callbacks.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView

internal object Placeholder {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Callbacks reach the app on the main thread, after the call that asked for them returns. */
    fun post(block: () -> Unit) {
        mainHandler.post(block)
    }

    fun view(context: Context, text: String = "Ad"): View = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(Color.DKGRAY)
        setBackgroundColor(Color.LTGRAY)
    }
}
