package diskcache

import java.io.File
import java.security.MessageDigest

/**
 * A small string cache on disk: one file per key, named by the key's SHA-1, whose first line holds
 * the time (ms) the entry expires and the rest the value. An expired entry reads as absent and is
 * deleted. A disabled cache stores nothing and reads nothing.
 */
class DiskCache(private val config: DiskCacheConfig) {

    private val dir: File get() = config.directory.file

    private fun fileOf(key: String): File {
        val digest = MessageDigest.getInstance("SHA-1").digest(key.toByteArray(Charsets.UTF_8))
        return File(dir, digest.joinToString("") { "%02x".format(it) })
    }

    /**
     * Stores value under key for liveSeconds seconds; a null value removes the entry.
     */
    @Synchronized
    fun put(liveSeconds: Int, key: String, value: String?) {
        if (!config.enabled) return
        if (value == null) {
            remove(key)
            return
        }
        if (!dir.exists()) dir.mkdirs()
        val expiresAt = System.currentTimeMillis() + liveSeconds * 1000L
        fileOf(key).writeText("$expiresAt\n$value", Charsets.UTF_8)
    }

    @Synchronized
    fun get(key: String): String? {
        if (!config.enabled) return null
        val file = fileOf(key)
        if (!file.exists()) return null
        val text = try {
            file.readText(Charsets.UTF_8)
        } catch (e: Exception) {
            return null
        }
        val newline = text.indexOf('\n')
        val expiresAt = if (newline > 0) text.substring(0, newline).toLongOrNull() else null
        if (expiresAt == null || expiresAt < System.currentTimeMillis()) {
            file.delete()
            return null
        }
        return text.substring(newline + 1)
    }

    @Synchronized
    fun remove(key: String) {
        fileOf(key).delete()
    }
}
