/*
 * Once the storage and router startup tasks have finished, gives AppOpenAdManager the application
 * context and registers it to observe the process lifecycle.
 */
package com.quadevik.mitevel.startup.app

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.fenmero.ads.admob.AppOpenAdManager
import com.rousetime.android_startup.AndroidStartup

class SyncInitXLifeStartup : AndroidStartup<Boolean>() {

    /**
     * True because observers are added to the process lifecycle here, and androidx Lifecycle
     * requires that on the main thread.
     */
    override fun callCreateOnMainThread(): Boolean = true

    override fun dependenciesByName(): List<String>? {
        return listOf(
            "com.quadevik.mitevel.startup.app.SyncInitStorageStartup",
            "com.quadevik.mitevel.startup.app.SyncInitRouterStartup"
        )
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Boolean {
        // Set before registering so the context is already in place when lifecycle callbacks
        // arrive.
        AppOpenAdManager.appContext = context
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppOpenAdManager)
        return true
    }
}
