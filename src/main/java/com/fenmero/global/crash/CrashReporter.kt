package com.fenmero.global.crash

import android.util.Log
import com.fenmero.framework.frame.utils.ContextUtils
import crash.CrashConfig
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Records uncaught exceptions: each one is logged and written to a file under the configured
 * directory, then handed on to the handler that was installed before, which ends the process as
 * usual.
 */
class CrashReporter(private val config: CrashConfig) {

    fun start() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            runCatching { record(thread, throwable) }
            previous?.uncaughtException(thread, throwable)
        }
    }

    private fun record(thread: Thread, throwable: Throwable) {
        val trace = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
        Log.e("CrashReporter", "uncaught in ${thread.name}: $trace")
        val dir = File(ContextUtils.getCacheDirectory(), config.dirName).apply { mkdirs() }
        File(dir, "crash_${System.currentTimeMillis()}.txt").writeText("thread: ${thread.name}\n$trace")
        dir.listFiles()?.sortedByDescending { it.lastModified() }?.drop(config.maxFiles)?.forEach { it.delete() }
    }
}
