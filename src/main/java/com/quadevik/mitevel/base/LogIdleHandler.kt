/*
 * Reports a screen view named after the fragment's simple class name once its message queue goes
 * idle.
 */
package com.quadevik.mitevel.base

import android.os.MessageQueue
import app.statistics.ScreenViewReporter

class LogIdleHandler(@JvmField val owner: BaseContentFragment) : MessageQueue.IdleHandler {

    override fun queueIdle(): Boolean {
        ScreenViewReporter.reportScreenView(
            owner.javaClass.simpleName,
            owner.javaClass.simpleName
        )
        // False removes the handler after one run.
        return false
    }
}
