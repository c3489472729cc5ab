package com.quadevik.mitevel.video.detail

import com.quadevik.mitevel.video.export.data.Video
import kotlinx.coroutines.CoroutineScope
import network.ApiResponse
import network.ApiResult
import video.VideoResult

/**
 * Takes the related-videos answer: on success every video gets the answer's recId and the list
 * replaces the state's related videos; otherwise the earlier list stays.
 */
internal class VideoDetailViewModelGetVideoRelatedClosure1x1(
    private val result: ApiResult<out ApiResponse<VideoResult>>,
    private val viewModel: VideoDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (result !is ApiResult.Success) return
        val data = result.response.data ?: return
        val list: List<Video> = data.videos.map { it.copy(recId = data.recId) }
        viewModel.updateState { copy(relatedVideos = list) }
    }
}
