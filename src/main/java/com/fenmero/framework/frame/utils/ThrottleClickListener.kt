/*
 * Drops clicks that arrive within intervalMillis of the last accepted one, timed on the
 * elapsed-realtime clock. An accepted click runs its action only for LambdaClickListener
 * instances.
 */
package com.fenmero.framework.frame.utils

import android.os.SystemClock
import android.view.View

abstract class ThrottleClickListener(private val intervalMillis: Long) : View.OnClickListener {
    private var lastClickTime = 0L

    final override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime() // 使用SystemClock获取时间
        // The test is strictly greater: at 300 ms, a click 300 ms after the last is dropped and
        // one 301 ms after runs.
        if (currentTime - lastClickTime > intervalMillis) {
            lastClickTime = currentTime
            when (this) {
                is LambdaClickListener -> clickAction(v)
                else -> {
                }
            }
        }
    }
}
