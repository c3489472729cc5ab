/*
 * Looks up the video's id in the download DAO and sets isDownload in the view model state. It is
 * true when a row is returned and false when the lookup yields null.
 */
package com.quadevik.mitevel.video.detail

import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.video.export.data.Video
import kotlinx.coroutines.CoroutineScope

/**
 * Describe:检查视频是否拥有下载记录
 */
class VideoDetailViewModelQueryVideoDownloadedClosure(
        private val video: Video,
        private val viewModel: VideoDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val s = DBManager.getDownloadVideoDao().getVideoById(video.videoId)
        viewModel.updateState {
            copy(isDownload = s != null)
        }
    }
}
