/*
 * Holds shared settings for a disk cache kept in a "news_cache" folder under the app cache
 * directory. The expiry time comes from remote config, and the DiskCache is built lazily, only
 * when its value is first read.
 */
package com.quadevik.mitevel.task.repository

import adconfig.RemoteConfigImpl
import diskcache.CacheDirectory
import diskcache.DiskCache
import diskcache.DiskCacheConfig
import com.fenmero.framework.frame.utils.ContextUtils
import java.io.File

class TaskCacheSource {

    companion object {

        /**
         * A remote expiry of zero or below falls back to 60 * 60 * 1000 = 3,600,000 ms, one hour.
         * The value is read once, when the companion is initialised.
         */
        var cacheTimeMillis: Int =
            if (RemoteConfigImpl.cacheConfig2.expireMillis > 0) RemoteConfigImpl.cacheConfig2.expireMillis
            else 60 * 60 * 1000 // 1 hour
        val cache = lazy {
            val cacheDirectory = ContextUtils.getCacheDirectory().absoluteFile
            val cacheFile = File(cacheDirectory, "news_cache")
            // The folder is made before the DiskCache is pointed at it, and anything thrown here
            // is ignored, so the cache is still built.
            try {
                if (!cacheFile.exists()) {
                    cacheFile.mkdirs()
                }
            } catch (exception: Throwable) {
                // creating the directory is best effort
            }
            DiskCache(
                DiskCacheConfig.Builder(ContextUtils.getApplication().applicationContext)
                    .apply {
                        enabled = true
                        directory = CacheDirectory.from(cacheFile)
                    }
                    .build()
            )
        }
    }


}
