/*
 * Holds one Facebook AppEventsLogger, created on first use from the application context and shared
 * by every event.
 */
package com.fenmero.global.statistics

import com.facebook.appevents.AppEventsLogger
import com.fenmero.framework.frame.utils.ContextUtils

object FacebookReporter {
    val facebookLogger by lazy {
        AppEventsLogger.newLogger(ContextUtils.getAppContext())
    }
}
