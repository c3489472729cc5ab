/*
 * Builds the view state for a page of network videos: the merged list replaces videos, hasMore and
 * recId come from the response, and empty follows the list size.
 */
package com.quadevik.mitevel.video.category

import com.quadevik.mitevel.video.export.data.Video
import network.ApiResponse
import network.ApiResult
import video.VideoResult

internal class SetRemoteVideosState(
    private val result: ApiResult<ApiResponse<VideoResult>>,
    private val videoList: List<Video>,
    private val page: Int,
    private val refresh: Boolean
) : (VideoViewState) -> VideoViewState {
    override fun invoke(state: VideoViewState): VideoViewState {
        // Requires a Success with non-null data; any other result throws here.
        val cache = (result as ApiResult.Success).response.data!!
        return state.copy(
            videos = videoList,
            page = page,
            hasMore = cache.hasMore,
            recId = cache.recId,
            isCache = true,
            isRefresh = refresh,
            isDataChanged = true,
            empty = videoList.isEmpty()
        )
    }
}
