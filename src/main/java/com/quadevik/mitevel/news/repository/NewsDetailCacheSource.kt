/*
 * Builds an on-disk cache on first use in a news_detail_cache folder in the app cache directory.
 * It also holds a lifetime in milliseconds, one hour by default.
 */
package com.quadevik.mitevel.news.repository

import adconfig.RemoteConfigImpl

import com.fenmero.framework.frame.utils.ContextUtils

import diskcache.CacheDirectory
import diskcache.DiskCache
import diskcache.DiskCacheConfig

import java.io.File

object NewsDetailCacheSource {

    val cacheBuilder by lazy {
        val dir = File(ContextUtils.getCacheDirectory().absoluteFile, "news_detail_cache")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        DiskCache(
            DiskCacheConfig.Builder(ContextUtils.getAppContext())
                .apply {
                    enabled = true
                    directory = CacheDirectory.from(dir)
                }
                .build()
        )
    }

    var cacheTimeMillis = 60 * 60 * 1000

    // a positive remote value replaces the default
    init {
        // This runs after the default is set, so a remote cacheTime of 0 or less leaves 3,600,000
        // ms.
        cacheTimeMillis = if (RemoteConfigImpl.cacheConfig2.cacheTime > 0) {
            RemoteConfigImpl.cacheConfig2.cacheTime
        } else {
            cacheTimeMillis
        }
    }
}
