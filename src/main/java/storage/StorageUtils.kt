package storage

import android.os.Environment
import java.io.File

object StorageUtils {
    /**
     * True when shared (external) storage is mounted for reading and writing.
     */
    fun isExternalStorageAvailable(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    /**
     * Null or blank paths give null.
     */
    fun getFileByPath(path: String?): File? {
        return if (path.isNullOrBlank()) null else File(path)
    }

    /**
     * True when the directory exists afterwards; false for null or for a path taken by a file.
     */
    fun createOrExistsDir(file: File?): Boolean {
        if (file == null) return false
        return if (file.exists()) file.isDirectory else file.mkdirs()
    }
}
