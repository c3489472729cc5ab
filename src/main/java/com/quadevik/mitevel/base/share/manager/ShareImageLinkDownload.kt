package com.quadevik.mitevel.base.share.manager

import android.app.Activity
import com.fenmero.framework.frame.coroutine.dispatcher.Dispatcher
import com.fenmero.framework.frame.storage.file.FilePath
import com.fenmero.framework.frame.utils.CategoryKeys
import com.quadevik.mitevel.base.share.data.ShareChannel
import kotlinx.coroutines.withContext
import network.ApiResult
import share.ShareListener
import java.io.File

suspend fun ShareManager.shareImageLinkDownload(
    imageUrl: String,
    shareCallback: ShareListener,
    activity: Activity,
    channel: ShareChannel,
    text: String,
    link: String
) {
    // Same MD5-of-URL cache path as the text variant, so both share one image cache.
    val imagePath = "${FilePath.ShareImagePath.value}${CategoryKeys.md5(imageUrl)}.jpg"
    val fileInfo = File(imagePath)
    if (fileInfo.exists() && fileInfo.isFile) {
        shareCallback.onDismiss()
        shareLinkWithImage(activity, channel, text, link, shareCallback)
    } else {
        when (fetchUrl(imageUrl, imagePath)) {
            is ApiResult.Success -> {
                withContext(Dispatcher.ui.value) {
                    // shareImageLinkAction repeats the cached branch's dismiss-then-share, here on
                    // the UI dispatcher.
                    shareImageLinkAction(shareCallback, activity, channel, text, link)
                }
            }
            else -> {
                // Any non-success result skips the dismiss and reports the channel click with 0.
                shareCallback.onChannelClicked(channel, 0)
            }
        }
    }
}
