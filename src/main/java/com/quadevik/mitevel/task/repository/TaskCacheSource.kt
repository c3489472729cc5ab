package com.quadevik.mitevel.task.repository

import adconfig.RemoteConfigImpl
import app.cache.CacheConfig
import app.cache.CacheFiles
import app.cache.CacheManager
import com.fenmero.framework.frame.utils.ContextUtils
import java.io.File

class TaskCacheSource {

    companion object {

        /**
         * Remote expireMillis is used only when positive; zero or negative falls back to one hour
         * (60 * 60 * 1000 = 3,600,000 ms). Read once at class init.
         */
        private var cacheExpireMillis: Int =
            if (RemoteConfigImpl.getCacheConfig2().expireMillis > 0) RemoteConfigImpl.getCacheConfig2().expireMillis
            else 60 * 60 * 1000 // 1 hour
        /**
         * Built on first access; a failed mkdirs is swallowed and the cache is still built on that
         * path.
         */
        private val cacheBuilder by lazy {
            val cacheDirectory = ContextUtils.getCacheDirectory().absoluteFile
            val cacheFile = File(cacheDirectory, "news_cache")
            try {
                if (!cacheFile.exists()) {
                    cacheFile.mkdirs()
                }
            } catch (exception: Throwable) {
                // creating the directory is best effort
            }
            CacheManager(
                CacheConfig.Builder(ContextUtils.getApplication().applicationContext)
                    .enable(true).diskCache(CacheFiles.create(cacheFile)).build()
            )
        }
    }


}
