package com.quadevik.remoteConfig

import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as Firebase

/**
 * The app's entry to Firebase Remote Config: fetches and activates the remote values; the
 * delegates read them, and a key the fetch did not deliver reads as null (the caller's default).
 */
object FirebaseRemoteConfig {
    class Settings {
        var minimumFetchInterval: Long = 3600L
        var fetchIntervalSeconds: Long
            get() = minimumFetchInterval
            set(value) {
                minimumFetchInterval = value
            }
    }

    val settings = Settings()

    fun initialize(block: Settings.() -> Unit) {
        settings.block()
        fetch()
    }

    /** Blocks until the fetch is done; a failed fetch keeps the values active before it. */
    fun fetch(): Boolean = try {
        val task = Firebase.getInstance().fetchAndActivate()
        if (task.isComplete) task.result == true else Tasks.await(task)
    } catch (e: Exception) {
        Log.e("remote_config", "fetch failed: $e")
        false
    }

    fun getString(key: String): String? {
        val value = Firebase.getInstance().getValue(key)
        return if (value.source == Firebase.VALUE_SOURCE_REMOTE) value.asString() else null
    }

    fun getLong(key: String): Long? = getString(key)?.trim()?.toLongOrNull()

    fun getBoolean(key: String): Boolean? =
        if (getString(key) == null) null else Firebase.getInstance().getValue(key).asBoolean()
}
