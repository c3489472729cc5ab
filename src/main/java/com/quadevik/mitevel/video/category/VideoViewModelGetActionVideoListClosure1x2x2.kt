/*
 * Merges a successful API page into the view state. Page 1 starts a fresh list, later pages append
 * to the current videos, and each new video is stamped with the response recId and the current
 * time. The merged list is published through model.updateState, and the recId is written into the
 * shared requestRecId.
 */
package com.quadevik.mitevel.video.category

import com.quadevik.mitevel.video.export.data.Video
import java.util.concurrent.atomic.AtomicReference
import network.ApiResponse
import network.ApiResult
import video.VideoResult

class VideoViewModelGetActionVideoListClosure1x2x2(
    private val page: Int,
    private val model: VideoViewModel,
    private val category: String,
    private val result: ApiResult<ApiResponse<VideoResult>>,
    private val nextCacheKey: AtomicReference<String?>,
    private val requestRecId: AtomicReference<String?>,
    private val refresh: Boolean,
) : (VideoViewState) -> Unit {
    override fun invoke(state: VideoViewState) {
        // On page 3 with 20 videos shown and 10 received, the new list holds 30; on page 1 it
        // holds only the 10.
        val prevList = if (page == 1) mutableListOf() else state.videos.toMutableList()
        val nextList = (result as ApiResult.Success).response.data!!.videos.map {
            it.copy(
                recId = result.response.data!!.recId,
                createTime = System.currentTimeMillis(),
            )
        }
        prevList.addAll(nextList)
        model.updateState {
            copy(
                videos = prevList,
                page = this@VideoViewModelGetActionVideoListClosure1x2x2.page,
                recId = result.response.data!!.recId,
                hasMore = result.response.data!!.hasMore,
                isCache = true,
                isRefresh = refresh,
                isDataChanged = true,
            )
        }
        // Storing the recId here lets code that holds the same reference read it after this
        // closure has run.
        requestRecId.set(result.response.data!!.recId)
    }
}
