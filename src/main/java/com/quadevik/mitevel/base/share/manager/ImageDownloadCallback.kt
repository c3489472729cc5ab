/*
 * Saves a downloaded image to disk and resumes the waiting coroutine with an ApiResult<Uri>.
 * onResponse decodes the body into a Bitmap, creates the target file and its parent directory if
 * needed, and writes the image as JPEG at quality 100. It then resumes with Success holding the
 * file URI; any exception resumes with Failure(ApiException()) instead. onFailure, reached on
 * transport errors, also resumes with Failure.
 */
package com.quadevik.mitevel.base.share.manager

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import network.ApiException
import network.ApiResult
import storage.StorageUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageDownloadCallback(
    val continuation: CancellableContinuation<ApiResult<Uri>>,
    val filePath: String
) : Callback {

    override fun onResponse(call: Call, response: Response) {
        var fos: FileOutputStream? = null
        try {
            // decodeStream gives null for an undecodable or missing body, so image.compress below
            // throws and the catch reports Failure.
            val image = BitmapFactory.decodeStream(response.body?.source()?.inputStream())
            val file = File(filePath)
            val fileInfo = StorageUtils.getFileByPath(filePath)
            // Create the target file (and its parent directory) when it does not exist yet
            if (fileInfo != null && !fileInfo.exists()) {
                if (StorageUtils.createOrExistsDir(fileInfo.parentFile)) {
                    try {
                        fileInfo.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            fos = FileOutputStream(file)

            image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            // Checking isActive keeps a cancelled or already completed continuation from being
            // resumed again.
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(ApiResult.Success<Uri>(file.getFileUri())))
            }
        } catch (exception: Exception) {
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(ApiResult.Failure<Uri>(ApiException())))
            }
        } finally {
            // Runs in every outcome, so the response and any opened stream are released even after
            // a failed write.
            response.close()
            fos?.run {
                this.flush()
                this.close()
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWith(Result.success(ApiResult.Failure<Uri>(ApiException())))
    }
}
