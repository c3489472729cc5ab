/*
 * Initializes MMKV with the app's files and cache directories at info log level while the main
 * thread waits. It has no dependencies, and the network, stats and locale startups list it first.
 */
package com.quadevik.mitevel.startup.app

import android.content.Context
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import com.rousetime.android_startup.AndroidStartup
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

/**
 * 初始化 Storage 存储器
 */
class SyncInitStorageStartup : AndroidStartup<Boolean>() {
    override fun waitOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context): Boolean {
        // The flag on ApiExceptionMapper skips a second MMKV.u call. It is set only after that
        // call returns, so a call that throws leaves it false.
        if (!ApiExceptionMapper.mmkvInitialized) {
            MMKV.u(
                context,
                ContextUtils.getFilesDirectory().absolutePath,
                ContextUtils.getCacheDirectory().absolutePath,
                MMKVLogLevel.LevelInfo,
            )
            ApiExceptionMapper.mmkvInitialized = true
        }
        return true
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun dependenciesByName(): List<String>? {
        return null
    }
}
