package com.fenmero.framework.frame.utils

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileUtil {
    object FileCopier {
        /**
         * Returns silently if the source is missing and swallows every exception. An existing file
         * at newPath is overwritten.
         */
        fun copyFile(source: String?, newPath: String) {

            try {
                // 检查源文件是否存在
                val sourceFile = File(source)
                if (!sourceFile.exists()) {
                    return
                }

                // 使用 Java I/O 复制文件
                FileInputStream(source).use { inputStream ->
                FileOutputStream(newPath).use { outputStream ->
                val buffer = ByteArray(1024)
                var length: Int
                // read returns -1 at end of stream; each pass writes only the bytes actually read,
                // at most 1 KB.
                while (inputStream.read(buffer).also { length = it } != -1) {
                    outputStream.write(buffer, 0, length)
                }
                }
                }
            } catch (e: Exception) {
            }
        }
    }

    private val zero = 0



    init {
        val mOptions = BitmapFactory.Options()
        mOptions.inPurgeable = true
        mOptions.inInputShareable = true
        val mFilePath = Environment.getExternalStorageDirectory().path
    }
}

/**
 * A content:// uri for this file that other apps (the share targets) can read. It is served by
 * the app's FileProvider, whose authority is the package name plus ".fileprovider"; the file must
 * lie under one of the roots in res/xml/p1_file_paths.xml.
 */
fun File.getFileUri(): Uri {
    val context = ContextUtils.getAppContext()
    return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", this)
}
