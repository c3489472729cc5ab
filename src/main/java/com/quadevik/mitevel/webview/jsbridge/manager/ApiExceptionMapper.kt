package com.quadevik.mitevel.webview.jsbridge.manager

/**
 * Process-wide flags and helpers that the app's code reads under this name.
 */
object ApiExceptionMapper {
    /** MMKV is initialised once per process: both startup chains and the push service check this. */
    @Volatile
    @JvmStatic
    var mmkvInitialized: Boolean = false
}
