// Stand-in for android-startup (io.github.idisfkj:android-startup), which is not served: one
// initialisation step of the app's start, with the members the app's steps override.
package com.rousetime.android_startup

import android.content.Context

interface Startup<T> {
    fun create(context: Context): T?

    fun callCreateOnMainThread(): Boolean

    fun waitOnMainThread(): Boolean

    /** Class names of the steps that must finish first. */
    fun dependenciesByName(): List<String>? = null

    fun onDependenciesCompleted(startup: Startup<*>, result: Any?) {}
}
