/*
 * Requests videos related to the given video and passes the API result to
 * VideoDetailViewModelGetVideoRelatedClosure1x1, which runs on Dispatchers.IO. The work is
 * launched in the view model's own scope, so the scope passed to invoke is not used.
 */
package com.quadevik.mitevel.video.detail

import com.quadevik.mitevel.video.export.data.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import video.VideoRelatedRequest

class VideoDetailViewModelGetVideoRelationDataClosure(private val video: Video?, private val viewModel: VideoDetailViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null video ends the call without sending a request.
        video ?: return
        val videoId = video.videoId
        // Only waits until the related-videos request is started, not until it finishes
        viewModel.viewModelScope.async {
            viewModel.viewModelScope.launch {
                val result = viewModel.videoApiProvider().relatedVideos(VideoRelatedRequest(videoId))
                withContext(Dispatchers.IO, VideoDetailViewModelGetVideoRelatedClosure1x1(result, viewModel))
            }

        }.await()
    }

}
