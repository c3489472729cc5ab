/*
 * Initializes RouterInitializer with the application, guarded by the shared
 * PushRouterState.initialized flag so that a second run does nothing.
 */
package com.quadevik.mitevel.startup.push

import android.app.Application
import android.content.Context
import com.quadevik.mitevel.base.PushRouterState
import com.rousetime.android_startup.AndroidStartup
import router.RouterInitializer

/**
 * 推送路由初始化，在后台线程执行，只初始化一次。
 */
class AsyncInitPushRouterStartup : AndroidStartup<Boolean>() {

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = false

    override fun dependenciesByName(): List<String>? = null

    override fun create(context: Context): Boolean {
        if (!PushRouterState.initialized) {
            // The cast requires the startup framework to pass the Application itself; any other
            // Context throws ClassCastException.
            RouterInitializer.init((context as Application))
            // Set after init returns, so if init throws the flag stays false and a later run tries
            // again.
            PushRouterState.initialized = true
        }
        return true
    }
}
