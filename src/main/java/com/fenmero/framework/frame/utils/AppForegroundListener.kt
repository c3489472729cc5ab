/*
 * Lifecycle-callback interface with empty defaults for every callback except onActivityStarted, so
 * an implementer writes onForeground, onBackground and onActivityStarted; nothing here decides
 * when the foreground or background callbacks fire.
 */
package com.fenmero.framework.frame.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

interface AppForegroundListener : Application.ActivityLifecycleCallbacks {

    fun onForeground()

    fun onBackground()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
