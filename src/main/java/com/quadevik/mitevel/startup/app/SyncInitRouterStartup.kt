/*
 * Initializes the router with no dependencies while the main thread waits. The stats and locale
 * startups list it among their dependencies.
 */
package com.quadevik.mitevel.startup.app

import android.app.Application
import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import router.RouterInitializer

/**
 * 初始化 Arouter 路由框架
 */
class SyncInitRouterStartup : AndroidStartup<Boolean>() {
    private fun initARouter(context: Context?) {
        // The unchecked cast throws if the context passed to create is null or is not an
        // Application.
        RouterInitializer.init(context as Application)
    }

    override fun waitOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context): Boolean {
        initARouter(context)
        return true
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun dependenciesByName(): List<String>? {
        return null
    }
}
