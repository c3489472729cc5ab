/*
 * Reports a screen view named after the activity's simple class name once its message queue goes
 * idle.
 */
package com.quadevik.mitevel.base

import android.os.MessageQueue
import app.statistics.ScreenViewReporter

class BaseActivityIdleHandler(@JvmField val activity: BaseActivity) : MessageQueue.IdleHandler {

    override fun queueIdle(): Boolean {
        ScreenViewReporter.reportScreenView(
            activity.javaClass.simpleName,
            activity.javaClass.simpleName
        )
        // False removes the handler after this run, so each registration reports once.
        return false
    }
}
