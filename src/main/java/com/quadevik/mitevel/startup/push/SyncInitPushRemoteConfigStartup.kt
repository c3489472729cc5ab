/*
 * Configures the FirebaseRemoteConfig wrapper on a background thread after Firebase is
 * initialized, setting the fetch interval and forcing both remote config objects to initialize.
 */
package com.quadevik.mitevel.startup.push

import android.content.Context
import com.quadevik.remoteConfig.FirebaseRemoteConfig
import com.rousetime.android_startup.AndroidStartup
import adconfig.AdRemoteConfig
import adconfig.RemoteConfigImpl

class SyncInitPushRemoteConfigStartup: AndroidStartup<Boolean>() {
    /**
     * Despite the class name, the task runs off the main thread, and the main thread does not wait
     * for it.
     */
    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun dependenciesByName(): List<String> {
        return listOf(
            "com.quadevik.mitevel.startup.push.AsyncInitPushFireBaseStartup"
        )
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Boolean {
        FirebaseRemoteConfig.initialize {
            // 1800 seconds, i.e. 30 minutes.
            fetchIntervalSeconds = 1800L
            // Touch both config objects so they are initialized here.
            AdRemoteConfig
            RemoteConfigImpl
        }
        return true
    }
}
