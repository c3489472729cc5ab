/*
 * Starts crash reporting, installs the JS bridge factory, schedules a delayed signature check and
 * makes sure three cache folders exist. All of this runs off the main thread and does not depend
 * on any other startup.
 */
package com.quadevik.mitevel.startup.app

import android.content.Context
import bridgeconfig.BridgeConfig
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.verify.VerifyUtils
import com.fenmero.global.crash.CrashReporter
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import com.quadevik.mitevel.webview.jsbridge.manager.JSBridgeManager
import com.rousetime.android_startup.AndroidStartup
import crash.CrashConfig
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 初始化lib.crash
 */
class AsyncInitOtherStartup : AndroidStartup<Boolean>() {
    /**
     * Built on first access through the factory set in create, so the bridge config and manager
     * exist only once a caller asks; construction holds the ApiExceptionMapper class monitor.
     */
    private val jsBridgeManager: JSBridgeManager by lazy {
        val config = BridgeConfig()
        synchronized(ApiExceptionMapper::class.java) {
            JSBridgeManager(config)
        }
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun dependenciesByName(): List<String>? {
        return null
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Boolean {
        CrashReporter(
            CrashConfig()
        )
            .start()

        // The factory returns the same lazily built instance on every call.
        JSBridgeManager.factory = { jsBridgeManager }

        // The scope is not stored, so the check runs five seconds later on the IO dispatcher and
        // startup never waits for it.
        CoroutineScope(Dispatchers.IO).launch {
            delay(5000)
            val startTime = System.currentTimeMillis()
            VerifyUtils.checkSignature(context)
        }

        // 检查是否存在 news_cache 目录
        val newsCacheDir = File(ContextUtils.getCacheDirectory().absoluteFile, "news_cache")
        val newsDetailCacheDir = File(ContextUtils.getCacheDirectory().absoluteFile, "news_detail_cache")
        val videoCacheDir = File(ContextUtils.getCacheDirectory().absoluteFile, "video_cache")

        // An exception from exists or mkdirs stops the remaining checks but is not rethrown, so
        // create still returns true.
        runCatching {
            if (!newsCacheDir.exists()) {
                newsCacheDir.mkdirs()
            }
            if (!newsDetailCacheDir.exists()) {
                newsDetailCacheDir.mkdirs()
            }
            if (!videoCacheDir.exists()) {
                videoCacheDir.mkdirs()
            }
        }

        return true
    }
}
