/*
 * Merges a successful API page into the view model state. It casts the result to Success and
 * asserts that data is non-null, so callers must pass only a Success that carries data. Page 1
 * replaces the list, while later pages append after state.videos. recId and hasMore come from the
 * response, isFinish is set to true, and isError is left unchanged. The server's recId is stored
 * into requestRecId after the state update.
 */
package com.quadevik.mitevel.video.category

import com.quadevik.mitevel.video.export.data.Video
import network.ApiResponse
import network.ApiResult
import video.VideoResult
import java.util.concurrent.atomic.AtomicReference

internal class VideoViewModelGetLoadVideoForYouListClosure1x2x2(
    private val page: Int,
    private val model: VideoViewModel,
    private val result: ApiResult<ApiResponse<VideoResult>>,
    private val requestRecId: AtomicReference<String?>,
    private val refresh: Boolean,
) : (VideoViewState) -> Unit {
    override fun invoke(state: VideoViewState) {
        val finalVideoList = mutableListOf<Video>()

        if (page != 1) {
            finalVideoList.addAll(state.videos)
        }

        (result as ApiResult.Success).response.data!!.videos.map {
            finalVideoList.add(it.copy(recId = result.response.data!!.recId, createTime = System.currentTimeMillis()))
        }

        val videoList = finalVideoList

        model.updateState {
            copy(
                videos = videoList,
                page = page,
                recId = result.response.data!!.recId,
                hasMore = result.response.data!!.hasMore,
                isFinish = true,
                isRefresh = refresh,
                isDataChanged = true,
            )
        }
        requestRecId.set(result.response.data!!.recId)
    }
}
