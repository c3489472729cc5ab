/*
 * Handles a failed ad preload by logging the error message under the manager's tag, then printing
 * the stack trace.
 */
package com.quadevik.mitevel.news.category

/**
 * Callback for ad preload failures.
 */
internal class DefaultAdManagerClosure2(private val manager: DefaultAdManager) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        android.util.Log.d(manager.tag, "预加载广告失败 error=" + error.message)
        error.printStackTrace()
    }
}
