/*
 * Initializes MMKV once on a background thread, with the app files directory as the storage root
 * and the cache directory for logs; completion is tracked through the mmkvInitialized flag on
 * ApiExceptionMapper.
 */
package com.quadevik.mitevel.startup.push

import android.content.Context
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import com.rousetime.android_startup.AndroidStartup
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import java.io.File

/**
 * 异步初始化 MMKV 存储，只初始化一次。
 */
class AsyncInitPushStorageStartup : AndroidStartup<Boolean>() {

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = false

    override fun dependenciesByName(): List<String>? = null

    override fun create(context: Context): Boolean {
        // The flag lives on ApiExceptionMapper, so any other code that sets it first makes this
        // task skip initialization.
        if (!ApiExceptionMapper.mmkvInitialized) {
            val rootDir: File = ContextUtils.getFilesDirectory()
            val logDir: File = ContextUtils.getCacheDirectory()
            MMKV.u(
                context,
                rootDir.absolutePath,
                logDir.absolutePath,
                MMKVLogLevel.LevelInfo,
            )
            // Set only after the call returns, so a failed initialization leaves the flag false
            // and a later run retries.
            ApiExceptionMapper.mmkvInitialized = true
        }
        return true
    }
}
