/*
 * Merges a successful API page into the current list and pushes the result. Page 1 starts fresh,
 * and later pages append the new videos after the existing ones. Each new video is stamped with
 * the response recId and the current time. It then pushes SetRemoteVideosState with the merged
 * list and stores the response recId in the shared reference.
 */
package com.quadevik.mitevel.video.category

import com.quadevik.mitevel.video.export.data.Video
import network.ApiResponse
import network.ApiResult
import video.VideoResult
import java.util.concurrent.atomic.AtomicReference

internal class VideoViewModelGetLoadVideoListClosure1x2x2(
    private val page: Int,
    private val viewModel: VideoViewModel,
    private val category: String,
    private val result: ApiResult<ApiResponse<VideoResult>>,
    private val cacheKey: AtomicReference<String?>,
    private val requestRecId: AtomicReference<String?>,
    private val refresh: Boolean
) : (VideoViewState) -> Unit {
    override fun invoke(state: VideoViewState) {
        val videoList = mutableListOf<Video>().apply {
            // For example, page 2 with 10 existing and 5 new videos gives 15, while page 1 gives
            // just the 5 new ones.
            if (page != 1) addAll(state.videos)
        }
        val tag = viewModel.tag
        // Requires a Success with non-null data; any other result throws here.
        val cache = (result as ApiResult.Success).response.data!!
        val count = cache.videos.size
        val key = cacheKey.get()
        cache.videos.mapTo(videoList) {
            it.copy(
                recId = cache.recId,
                createTime = System.currentTimeMillis()
            )
        }
        viewModel.updateState(SetRemoteVideosState(result, videoList, page, refresh))
        requestRecId.set(cache.recId)
    }
}
