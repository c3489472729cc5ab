/*
 * Reports a BaseDualFragment's simple class name, passed as both arguments, as a screen view at
 * the main queue's first idle moment.
 */
package com.quadevik.mitevel.base

import android.os.MessageQueue
import app.statistics.ScreenViewReporter

class DualFragmentIdleHandler(
    private val fragment: BaseDualFragment<*, *>
) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        val lastElapsedTime = BaseDualFragment.DEFAULT_VALUE

        ScreenViewReporter.reportScreenView(
            fragment.javaClass.simpleName,
            fragment.javaClass.simpleName
        )
        return false // 返回false表示只执行一次队列空闲回调
    }
}
