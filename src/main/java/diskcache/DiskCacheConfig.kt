package diskcache

import android.content.Context
import java.io.File

/**
 * How a DiskCache stores: whether it stores at all, and in which folder (by default "disk_cache"
 * in the app's cache folder).
 */
class DiskCacheConfig private constructor(val enabled: Boolean, val directory: CacheDirectory) {

    class Builder(context: Context) {
        var enabled: Boolean = true
        var directory: CacheDirectory = CacheDirectory.from(File(context.cacheDir, "disk_cache"))

        fun build(): DiskCacheConfig = DiskCacheConfig(enabled, directory)
    }
}
