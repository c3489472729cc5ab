/*
 * Sets up statistics after the storage and router startups. It installs a StatConfig provider for
 * base stat events, keeps the time of the first recorded launch and records a launch stat.
 */
package com.quadevik.mitevel.startup.app

import android.content.Context
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.global.statistics.BaseStatEvent
import com.quadevik.mitevel.base.config.StatConfig
import com.rousetime.android_startup.AndroidStartup
import com.rousetime.android_startup.Startup
import launch.LaunchStats
import mitevel.store.AppPrefs

/**
 * 初始化lib.statistics
 */
class AsyncInitStatStartup : AndroidStartup<Boolean>() {

    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun dependenciesByName(): List<String> {
        return listOf(
            "com.quadevik.mitevel.startup.app.SyncInitStorageStartup",
            "com.quadevik.mitevel.startup.app.SyncInitRouterStartup"
        )
    }

    override fun create(context: Context): Boolean {
        // The provider is a lambda, so a new StatConfig is built on each call rather than once
        // here.
        BaseStatEvent.configProvider = {
            StatConfig()
        }
        ContextUtils.getAppContext()
        // The time is written only while the stored value is zero or negative. It therefore keeps
        // the first launch that reached this code, and later launches leave it unchanged.
        if (AppPrefs().startTime <= 0) {
            AppPrefs().startTime = System.currentTimeMillis()
        }
        LaunchStats.record()
        return true
    }

    /**
     * Empty on purpose: nothing reacts as each dependency finishes.
     */
    override fun onDependenciesCompleted(startup: Startup<*>, result: Any?) {
    }
}
