/*
 * Replaces the list with the videos built by the remote loader and copies recId and hasMore from
 * the same successful response. Loading always ends here. isError is not touched, so it keeps
 * whatever an earlier reducer left.
 */
package com.quadevik.mitevel.video.category

import com.quadevik.mitevel.video.export.data.Video
import network.ApiResponse
import network.ApiResult
import video.VideoResult

/**
 * 推荐列表状态机：列表数据更新
 */
internal class ForYouListRemoteReducer(
    private val result: ApiResult<ApiResponse<VideoResult>>,
    private val videoList: List<Video>,
    private val page: Int,
    private val refresh: Boolean,
) : (VideoViewState) -> VideoViewState {
    override fun invoke(oldState: VideoViewState): VideoViewState {
        val data = (result as ApiResult.Success).response.data!!
        return oldState.copy(
            videos = videoList,
            page = page,
            recId = data.recId,
            isFinish = true,
            hasMore = data.hasMore,
            isRefresh = refresh,
            isDataChanged = true
        )
    }
}
