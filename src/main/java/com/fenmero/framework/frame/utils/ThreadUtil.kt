package com.fenmero.framework.frame.utils

import android.os.Handler
import android.os.Looper
import com.fenmero.framework.frame.coroutine.ThreadUtil
import kotlinx.coroutines.launch

val mainHandler by lazy {
    Handler(Looper.getMainLooper())
}

/**
 * Runs inline on the main thread, and otherwise posts to the main looper.
 */
fun runOnUiThread(runnable: Runnable) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        runnable.run()
    } else {
        mainHandler.post(runnable)
    }
}

/**
 * Runs the task on the shared IO scope, off the calling thread.
 */
fun runTask(task: () -> Unit) {
    ThreadUtil.getIoScope().launch { task() }
}
