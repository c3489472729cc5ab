package diskcache

import java.io.File

/**
 * The folder a DiskCache keeps its entries in.
 */
class CacheDirectory private constructor(val file: File) {
    companion object {
        @JvmStatic
        fun from(dir: File): CacheDirectory = CacheDirectory(dir)
    }
}
