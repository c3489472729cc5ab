// Stand-in for android-startup (com.rousetime.android_startup), which no registry here serves:
// the members the app's Startup classes use, and a runner for them (StartupManager).
package com.rousetime.android_startup

import android.content.Context

/** One step of the app's start: [create] runs once its dependencies, named by class, are done. */
interface Startup<T> {
    fun create(context: Context): T?

    /** true: create runs on the main thread; false: on a background thread. */
    fun callCreateOnMainThread(): Boolean

    /** true: StartupManager.await() waits for this step on the main thread. */
    fun waitOnMainThread(): Boolean

    /** Fully qualified class names of the steps that must finish first. */
    fun dependenciesByName(): List<String>?

    /** Called on this step each time one of its dependencies finishes, with that one's result. */
    fun onDependenciesCompleted(startup: Startup<*>, result: Any?)
}

abstract class AndroidStartup<T> : Startup<T> {
    override fun dependenciesByName(): List<String>? = null

    override fun onDependenciesCompleted(startup: Startup<*>, result: Any?) {}
}
