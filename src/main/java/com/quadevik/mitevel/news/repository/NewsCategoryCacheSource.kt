/*
 * Keeps news category data as strings in an on-disk cache under a news_cache folder in the app
 * cache directory, built on first use. Saving also writes an app-wide expiry time and a lifetime
 * for the entry. Loading turns a miss into an empty string.
 */
package com.quadevik.mitevel.news.repository

import adconfig.RemoteConfigImpl

import com.fenmero.framework.frame.utils.ContextUtils

import diskcache.CacheDirectory
import diskcache.DiskCache
import diskcache.DiskCacheConfig

import java.io.File

object NewsCategoryCacheSource {

    val cacheBuilder by lazy {
        val dir = File(ContextUtils.getCacheDirectory().absoluteFile, "news_cache")
        try {
            if (!dir.exists()) {
                dir.mkdirs()
            }
        } catch (th: Throwable) {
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

    fun loadFromCache(key: String?): String {
        return cacheBuilder.get(key.orEmpty()) ?: ""
    }

    var cacheTimeMillis = 60 * 60 * 3 * 1000 //default 3H

    // a positive remote value replaces the default
    init {
        // This runs after the 3-hour default above is set, so a remote cacheTime of 0 or less
        // keeps 10,800,000 ms.
        cacheTimeMillis = if (RemoteConfigImpl.cacheConfig2.cacheTime > 0) {
            RemoteConfigImpl.cacheConfig2.cacheTime
        } else {
            cacheTimeMillis
        }
    }

    fun saveToCache(cacheKey: String?, data: String?) {
        NewsLocalGlobalSource().cacheLiveTime =
            System.currentTimeMillis() + cacheTimeMillis
        // The lifetime is given in seconds, so the default 10,800,000 ms becomes 10,800, and a
        // null key is stored under the empty string.
        cacheBuilder.put(cacheTimeMillis / 1000, cacheKey.orEmpty(), data)
    }

    fun removeCache(key: String?) {
        cacheBuilder.remove(key.orEmpty())
    }
}
