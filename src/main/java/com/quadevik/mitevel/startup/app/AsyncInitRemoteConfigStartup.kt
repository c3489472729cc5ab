/*
 * Initializes remote config in the background with a minimum fetch interval of 1800.
 * AdRemoteConfig and RemoteConfigImpl are referenced inside the setup block. The network startup
 * lists this startup among its dependencies.
 */
package com.quadevik.mitevel.startup.app

import android.content.Context
import com.quadevik.remoteConfig.FirebaseRemoteConfig
import com.rousetime.android_startup.AndroidStartup
import adconfig.AdRemoteConfig
import adconfig.RemoteConfigImpl

class AsyncInitRemoteConfigStartup : AndroidStartup<Boolean>() {
    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Boolean {
        FirebaseRemoteConfig.initialize {
            minimumFetchInterval = 1800L
            // touch the config objects so they are initialized
            AdRemoteConfig
            RemoteConfigImpl
        }
        return true
    }
}
