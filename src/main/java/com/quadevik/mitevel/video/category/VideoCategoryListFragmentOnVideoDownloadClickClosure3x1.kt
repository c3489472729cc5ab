/*
 * Suspending callback that looks up a video's stored download by id, then on the main thread
 * either reports the video as already downloaded or shows the ad dialog for it.
 */
package com.quadevik.mitevel.video.category

import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.video.export.data.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VideoCategoryListFragmentOnVideoDownloadClickClosure3x1(
    private val video: Video,
    private val fragment: VideoCategoryListFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val downloadVideo = DBManager.getDownloadVideoDao().getVideoById(video.videoId)
        // Back on the main thread: handle an existing download or offer the download dialog
        withContext(Dispatchers.Main) {
            // A download counts only when the record is non-null and its id matches; any other
            // result falls through to the dialog, which is shown with the parent fragment manager.
            if (downloadVideo != null && downloadVideo.videoId == video.videoId) fragment.onVideoAlreadyDownloaded(video) else fragment.watchAdDialog.setVideo(video).show2(fragment.parentFragmentManager)
        }
    }
}
