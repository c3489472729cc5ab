/*
 * When the watch-ad confirm fires, starts a download of the video through DownloadManager, tied to
 * the fragment.
 */
package com.quadevik.mitevel.video.detail

import com.quadevik.mitevel.base.DownloadManager
import com.quadevik.mitevel.video.export.data.Video

class VideoDetailFragmentOnWatchAdBtnConfirmClosure(private val sourceVideo: Video, private val fragment: VideoDetailFragment) : (Int) -> Unit {
    override fun invoke(level: Int) {
        // copy leaves sourceVideo untouched; only the copy gets the current time.
        val validVideo = sourceVideo.copy(createTime = System.currentTimeMillis())
        DownloadManager.startDownload(fragment, validVideo)
    }
}
