package com.fenmero.framework.frame.coroutine.dispatcher

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import executor.ExecutorThreadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

internal object Dispatcher {
    /**
     * Global main coroutine dispatcher
     */
    val UI by lazy { Handler(Looper.getMainLooper()).asCoroutineDispatcher("ui") }

    /**
     * Global single background coroutine dispatcher
     */
    val SINGLE_BG by lazy {
        singleBGHandler.asCoroutineDispatcher()
    }

    /**
     * The thread is started on first access and never quit. SINGLE_BG and runOnSingleBgThread
     * share it, so work from both runs one task at a time.
     */
    private val singleBGHandler by lazy {
        val bgThread = HandlerThread("single_bg_handle_thread")
        bgThread.start()
        Handler(bgThread.looper)
    }

    /**
     * Global single background thread executor
     */
    private val singleBgExecutor by lazy {
        Executors.newSingleThreadExecutor(ExecutorThreadFactory("global-background-single-thread"))
    }

    /**
     * Global network Executor，use fixed thread pool。
     */
    private val networkExecutor: ExecutorService by lazy {
        // There are never fewer than 64 threads. With 8 cores this gives max(64, 8) = 64, and only
        // devices with more than 64 cores get more.
        val coreSize = max(64, Runtime.getRuntime().availableProcessors())
        Executors.newFixedThreadPool(coreSize, ExecutorThreadFactory("global-network-thread"))
    }

    /**
     * Global network coroutine dispatcher
     */
    val NETWORK by lazy { networkExecutor.asCoroutineDispatcher() }

    /**
     * Global io Executor
     */
    private val ioExecutor: ExecutorService by lazy {
        // Same sizing as networkExecutor, but in a separate pool, so IO work and network work
        // don't wait on each other.
        val coreSize = max(64, Runtime.getRuntime().availableProcessors())
        Executors.newFixedThreadPool(coreSize, ExecutorThreadFactory("global-io-thread"))
    }

    /**
     * Global io coroutine dispatcher
     */
    val IO by lazy { ioExecutor.asCoroutineDispatcher() }

    /**
     * 单线程的 Handler
     */
    /** Runs an event's work on the single background thread, in posting order. */
    fun dispatch(event: Runnable) = runOnSingleBgThread(event)

    fun runOnSingleBgThread(runnable: Runnable) {
        // Runs inline when already on the background thread. Otherwise the runnable is queued
        // behind earlier posts and runs in posting order.
        if (Looper.myLooper() == singleBGHandler.looper) {
            runnable.run()
        } else {
            singleBGHandler.postDelayed(runnable, 0)
        }
    }

    /** Queues [runnable] on the single background thread, as [runOnSingleBgThread] does. */
    fun post(runnable: Runnable) = runOnSingleBgThread(runnable)
}
