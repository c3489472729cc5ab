package com.quadevik.mitevel.base.share.manager

import android.app.Activity
import com.fenmero.framework.frame.coroutine.dispatcher.Dispatcher
import com.fenmero.framework.frame.storage.file.FilePath
import com.fenmero.framework.frame.utils.getFileUri
import com.fenmero.framework.frame.utils.CategoryKeys
import com.quadevik.mitevel.base.share.data.ShareChannel
import kotlinx.coroutines.withContext
import network.ApiResult
import share.ShareListener
import java.io.File

suspend fun ShareManager.shareImageTextDownload(
    imageUrl: String,
    shareCallback: ShareListener,
    activity: Activity,
    channel: ShareChannel,
    text: String
) {
    // The file name is the MD5 of the URL, so a given image URL always maps to the same cached
    // file and is fetched only once.
    val imagePath = "${FilePath.ShareImagePath.value}${CategoryKeys.md5(imageUrl)}.jpg"
    val fileInfo = File(imagePath)
    // A cached file is shared straight away on the caller's dispatcher.
    if (fileInfo.exists() && fileInfo.isFile) {
        shareCallback.onDismiss()
        sendImageIntent(activity, channel, text, fileInfo.getFileUri())
    } else {
        when (val rlt = fetchUrl(imageUrl, imagePath)) {
            is ApiResult.Success -> {
                // After a download, dismissal and the intent run on the UI dispatcher.
                withContext(Dispatcher.ui.value) {
                    shareCallback.onDismiss()
                    sendImageIntent(activity, channel, text, rlt.value)
                }
            }
            else -> {
                // Any non-success result skips the dismiss and reports the channel click with 0.
                shareCallback.onChannelClicked(channel, 0)
            }
        }
    }
}
