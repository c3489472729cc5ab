/*
 * Builds the state for a page served from cache: the given list replaces videos, and hasMore and
 * recId come from the cached result. empty follows the list size.
 */
package com.quadevik.mitevel.video.category

import com.quadevik.mitevel.video.export.data.Video
import video.VideoResult
import java.util.concurrent.atomic.AtomicReference

internal class VideoViewModelGetLoadVideoListClosure1x2x1x2(
    private val cache: VideoResult,
    private val isCache: AtomicReference<Boolean?>,
    private val videoList: List<Video>,
    private val page: Int,
    private val refresh: Boolean
) : (VideoViewState) -> VideoViewState {
    override fun invoke(state: VideoViewState): VideoViewState = state.copy(
        videos = videoList,
        page = page,
        hasMore = cache.hasMore,
        recId = cache.recId,
        isCache = isCache.get() == true,
        isRefresh = refresh,
        isDataChanged = true,
        empty = videoList.isEmpty()
    )
}
