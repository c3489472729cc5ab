/*
 * Resolves the app's storage directory paths once each, on first access, and caches the result.
 * The two internal base paths come from the context's files and cache directories. The public
 * bases use the app-specific external directories when external storage is available, and
 * otherwise fall back to the internal ones. Most subdirectory properties go through childDirPath,
 * which builds the path and creates the directory, so they can be null. Because lazy caches a null
 * result too, a failed creation is never retried.
 */
package com.fenmero.framework.frame.storage.file

import android.os.Build
import android.os.Environment
import com.fenmero.framework.frame.utils.ContextUtils
import storage.StorageUtils
import java.io.File

object FilePath {
    /**
     * 应用程序专属的持久化文件存放目录，随应用卸载而删除，持久化数据不丢失
     */
    val privateFilesPath: String by lazy {
        ContextUtils.getFilesDirectory().absolutePath
    }

    /**
     * 应用程序专属的缓存文件存放目录，随应用卸载而删除，可能因存储空间不足而清除数据
     */
    val privateCachePath: String by lazy {
        ContextUtils.getCacheDirectory().absolutePath
    }

    /**
     * The elvis covers the whole if expression, so both an unavailable storage and a null from
     * getExternalFilesDir fall back to privateFilesPath; the result is never null.
     */
    val publicFilesPath: String by lazy {
        // 应用程序专属的公共持久化文件存放目录，随应用卸载而删除，持久化数据不丢失
        if (StorageUtils.isExternalStorageAvailable()) {
            ContextUtils.getApplication().getExternalFilesDir(null)?.absolutePath
        } else {
            null
        } ?: privateFilesPath
    }

    /**
     * 应用程序专属的公共缓存文件存放目录，随应用卸载而删除，可能因存储空间不足而清除数据。
     * 若外部存储器不可用，为[privateCachePath]
     */
    val publicCachePath: String by lazy {
        if (StorageUtils.isExternalStorageAvailable()) {
            ContextUtils.getApplication().externalCacheDir?.absolutePath
        } else {
            null
        } ?: privateCachePath
    }

    /**
     * 弹幕Lottie存放目录
     */
    val bubbleLottiePath: String? by lazy {
        childDirPath(privateFilesPath, "bubble_lottie")
    }

    /**
     * Gift files live in the internal files area, so they are deleted with the app and are not
     * visible in the external app directory.
     */
    val giftPath: String? by lazy {
        childDirPath(privateFilesPath, "gift")
    }

    val photoVideoGuidePath: String? by lazy {
        childDirPath(privateFilesPath, "photo_video_guide")
    }

    /**
     * 图片(非拍照，非截图，主动下载)存放目录
     */
    val imagePath: String? by lazy {
        childDirPath(privateFilesPath, "image")
    }

    /**
     * 一些临时的文件存放目录
     */
    val tempImagePath: String? by lazy {
        childDirPath(privateFilesPath, "temp")
    }

    /**
     * 截图存放目录
     */
    val clipImagePath: String? by lazy {
        childDirPath(publicFilesPath, "clip_image")
    }

    /**
     * 拍照存放目录
     */
    val takePhotoImagePath: String? by lazy {
        childDirPath(publicFilesPath, "take_photo")
    }

    /**
     * sp配置存放目录
     */
    val spPath: String? by lazy {
        childDirPath(privateFilesPath, "sp")
    }

    /**
     * xlog debug版本存放目录（即日志文件们存储目录）
     */
    val debugXlogPath: String? by lazy {
        // Above Q, this resolves to publicFilesPath/debug/xlog_debug/ and creates it. Otherwise it
        // returns a path under the external storage root that is neither created nor ends with a
        // separator.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            childDirPath("${publicFilesPath}${File.separator}debug", "xlog_debug")
        } else {
            "${Environment.getExternalStorageDirectory().path}${File.separator}com.example.mitevel${File.separator}xlog"
        }
    }

    /**
     * xlog发布版本存放目录
     */
    val releaseXlogPath: String? by lazy {
        childDirPath(publicFilesPath, "xlog")
    }

    /**
     * xlog备份路径
     */
    val backupXlogPath: String by lazy {
        // This path is built directly, so it has no trailing separator and is not created here,
        // unlike the childDirPath results.
        ContextUtils.getFilesDirectory()
            .toString() + File.separator + "xlog"
    }

    val xlogZipPath: String? by lazy {
        childDirPath(publicFilesPath, "xlogz")
    }

    /**
     * 表情存放目录
     */
    val emotionPath: String? by lazy {
        childDirPath(publicFilesPath, "emotion")
    }

    val shareImagePath: String? by lazy {
        childDirPath(publicFilesPath, "share_image")
    }

    /**
     * xlog存放目录
     */
    private val mediaPath: String by lazy {
        // The fallback to backupXlogPath is taken only when creating releaseXlogPath failed and
        // cached null.
        releaseXlogPath ?: backupXlogPath
    }

    /**
     * 音乐存放目录
     */
    val musicPath: String? by lazy {
        childDirPath(publicFilesPath, "music")
    }

    /**
     * 图片进度存放目录
     */
    val imageProgressPath: String? by lazy {
        childDirPath(publicFilesPath, "image_progress")
    }

    /**
     * 换肤
     */
    val themePath: String? by lazy {
        childDirPath(publicFilesPath, "theme")
    }

    /**
     * 一些public的文件
     */
    val file: String? by lazy {
        childDirPath(publicFilesPath, "file")
    }

    /**
     * 在[parent]下拼接目录[dirName]（以分隔符结尾）并确保其存在，创建失败时返回null
     */
    private inline fun childDirPath(parent: String?, dirName: String): String? {
        // For example, parent "/data/files" and dirName "gift" give "/data/files/gift/", while a
        // null or empty parent gives the relative "gift/".
        val path = StringBuilder().apply {
            if (!parent.isNullOrEmpty()) {
                append(parent)
                append(File.separator)
            }
        }.append(dirName).append(File.separator).toString()
        // The path is returned only when StorageUtils reports that the directory now exists;
        // otherwise the result is null.
        return if (StorageUtils.createOrExistsDir(StorageUtils.getFileByPath(path))) path else null
    }

}
