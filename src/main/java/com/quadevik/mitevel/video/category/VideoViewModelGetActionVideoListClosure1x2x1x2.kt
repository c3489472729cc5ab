/*
 * Writes a cached VideoResult page into VideoViewState. It takes recId and hasMore from the cache
 * and the videos from the separately supplied list.
 */
package com.quadevik.mitevel.video.category

import com.quadevik.mitevel.video.export.data.Video
import java.util.concurrent.atomic.AtomicReference
import video.VideoResult

class VideoViewModelGetActionVideoListClosure1x2x1x2(
    private val cache: VideoResult,
    private val isCache: AtomicReference<Boolean?>,
    private val videoList: List<Video>,
    private val page: Int,
    private val refresh: Boolean,
) : (VideoViewState) -> VideoViewState {
    /**
     * isCache is read from the shared flag when this runs; a null value counts as false.
     */
    override fun invoke(state: VideoViewState) = state.copy(
        videos = videoList,
        page = page,
        recId = cache.recId,
        hasMore = cache.hasMore,
        isCache = isCache.get() == true,
        isRefresh = refresh,
        isDataChanged = true,
    )
}
