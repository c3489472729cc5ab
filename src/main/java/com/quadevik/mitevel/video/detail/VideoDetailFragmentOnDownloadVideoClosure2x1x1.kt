/*
 * Handles a download request as a coroutine body. It looks the video up among stored downloads,
 * then switches to the main thread. If the video is already stored, it shows a dialog whose
 * confirm opens the download route; otherwise it opens the fragment's watch-ad dialog.
 */
package com.quadevik.mitevel.video.detail

import android.os.Bundle
import router.RouterHelper
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.video.dialog.DownloadStartSuccessDialog
import com.quadevik.mitevel.video.export.data.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoDetailFragmentOnDownloadVideoClosure2x1x1(
    private val video: Video,
    private val fragment: VideoDetailFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val downloadedVideo = DBManager.getDownloadVideoDao().getVideoById(video.videoId)
        withContext(Dispatchers.Main) {
            if (downloadedVideo != null && downloadedVideo.videoId == video.videoId) { // 已经下载过此视频
                // getString needs an attached fragment and throws otherwise, and the fragment may
                // have detached while the lookup ran.
                if (fragment.isAdded) {
                    var content = fragment.getString(R.string.download_start_success_content_empty_desc)
                    // An empty description falls back to the generic text instead of formatting a
                    // blank into the message.
                    if (video.description.isNotEmpty()) {
                        content = fragment.getString(R.string.download_success_content, video.description)
                    }
                    val title = fragment.getString(R.string.download_start_success_title)
                    DownloadStartSuccessDialog().apply {
                        this.title = title
                        this.message = content
                        onConfirm = { RouterHelper.navigation("/video/download") }
                        cancelListener = null
                        arguments = Bundle()
                    }.show(fragment.parentFragmentManager, "SignInSuccessDialog")
                }
                // Returning here skips the watch-ad dialog for videos already stored.
                return@withContext
            }

            fragment.watchAdDialog.setVideo(video).show2(fragment.parentFragmentManager)
        }
    }
}
