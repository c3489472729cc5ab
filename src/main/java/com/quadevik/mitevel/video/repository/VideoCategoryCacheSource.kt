package com.quadevik.mitevel.video.repository

import adconfig.RemoteConfigImpl
import app.cache.CacheConfig
import app.cache.CacheFiles
import app.cache.CacheManager
import com.fenmero.framework.frame.utils.ContextUtils
import java.io.File

object VideoCategoryCacheSource {
    /**
     * Never in effect: the init block always overwrites this 3-hour value (10,800,000 ms).
     */
    private var cacheTtlMillis: Int = 3 * 60 * 60 * 1000

    init {
        // a positive remote value overrides the local default
        cacheTtlMillis =
            if (RemoteConfigImpl.cacheConfig2.cacheTtl > 0) { RemoteConfigImpl.cacheConfig2.cacheTtl} else {30 * 60 * 60 * 1000};
    }

    /**
     * Built on first access, so the directory is created only then.
     */
    val cache: CacheManager by lazy {
        CacheManager(CacheConfig.CacheConfigBuilder(ContextUtils.getAppContext().applicationContext).run {
            enabled = true
            diskCache = CacheFiles.of(
                File(ContextUtils.getCacheDirectory().absoluteFile, "video_cache").apply {
                    // A mkdirs failure is swallowed and the cache is still built with this path.
                    runCatching {
                        if (!exists()) {
                            mkdirs()
                        }
                    }
                }
            )
            build()
        })
    }

    fun getCachedValue(key: String): String {
        // A miss yields "" rather than null, so callers test for the empty string.
        return  cache.get(key) ?: ""
    }

    fun putCachedValue(key: String, value: String?) {
        // put takes seconds: 108,000,000 / 1000 = 108,000 s. Remote values under 1000 ms truncate
        // to 0.
        cache.put(cacheTtlMillis/1000,key, value)
    }
}
