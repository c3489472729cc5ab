// Stand-in for android-startup's runner (see Startup.kt in this folder). It orders the steps by
// their declared dependencies, runs each on the main thread or a background thread as the step
// says, and await() blocks until every step that asks the main thread to wait has finished.
package com.rousetime.android_startup

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StartupManager private constructor(
    private val context: Context,
    private val startups: List<Startup<*>>
) {
    private val byName = startups.associateBy { it.javaClass.name }
    private val done = HashMap<String, CountDownLatch>()
    private val mainWaits = CountDownLatch(startups.count { it.waitOnMainThread() })
    /**
     * A fixed pool of four threads runs every background step; the real library lets each step
     * supply its own executor through createExecutor().
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(4)
    private val mainHandler = Handler(Looper.getMainLooper())

    fun start(): StartupManager {
        for (startup in order()) {
            done[startup.javaClass.name] = CountDownLatch(1)
        }
        for (startup in order()) {
            val task = Runnable { run(startup) }
            when {
                !startup.callCreateOnMainThread() -> executor.execute(task)
                Looper.myLooper() == Looper.getMainLooper() -> task.run()
                else -> mainHandler.post(task)
            }
        }
        executor.shutdown()
        return this
    }

    fun await() {
        // Waits with no time limit; the real library's await gives up after a configurable
        // timeout.
        mainWaits.await()
    }

    private fun run(startup: Startup<*>) {
        val deps = startup.dependenciesByName().orEmpty().map {
            byName[it] ?: throw IllegalStateException("startup ${startup.javaClass.name} needs $it, which was not added")
        }
        deps.forEach { done.getValue(it.javaClass.name).await() }
        try {
            val result = startup.create(context)
            startups.filter { it.dependenciesByName().orEmpty().contains(startup.javaClass.name) }
                .forEach { it.onDependenciesCompleted(startup, result) }
        } finally {
            done.getValue(startup.javaClass.name).countDown()
            if (startup.waitOnMainThread()) mainWaits.countDown()
        }
    }

    /** Dependencies before dependents; a cycle is an error. */
    private fun order(): List<Startup<*>> {
        val sorted = ArrayList<Startup<*>>()
        val visiting = HashSet<String>()
        fun visit(startup: Startup<*>) {
            val name = startup.javaClass.name
            if (sorted.any { it.javaClass.name == name }) return
            check(visiting.add(name)) { "startup dependency cycle at $name" }
            startup.dependenciesByName().orEmpty().forEach { dep -> byName[dep]?.let { visit(it) } }
            sorted.add(startup)
        }
        startups.forEach { visit(it) }
        return sorted
    }

    class Builder {
        private val startups = ArrayList<Startup<*>>()

        fun addStartup(startup: Startup<*>): Builder = apply { startups.add(startup) }

        fun build(context: Context): StartupManager = StartupManager(context, startups)
    }
}
