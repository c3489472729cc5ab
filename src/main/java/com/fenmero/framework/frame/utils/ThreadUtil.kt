package com.fenmero.framework.frame.utils

import android.os.Handler
import android.os.Looper

val mainHandler by lazy {
    Handler(Looper.getMainLooper())
}

/**
 * Runs inline on the main thread, and otherwise posts to the main looper.
 */
fun runOnUiThread(runnable: Runnable) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        runnable.run()
    } else {
        mainHandler.post(runnable)
    }
}
