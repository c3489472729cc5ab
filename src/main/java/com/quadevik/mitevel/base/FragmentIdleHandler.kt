/*
 * Does the same as DualFragmentIdleHandler for BaseFragment: at the first idle moment it reports
 * the simple class name, passed twice, as a screen view.
 */
package com.quadevik.mitevel.base

import android.os.MessageQueue
import app.statistics.ScreenViewReporter

class FragmentIdleHandler(
    private val fragment: BaseFragment<*>
) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        val lastElapsedTime = BaseFragment.DEFAULT_VALUE

        ScreenViewReporter.reportScreenView(
            fragment.javaClass.simpleName,
            fragment.javaClass.simpleName
        )
        return false // 返回false表示只执行一次队列空闲回调
    }
}
