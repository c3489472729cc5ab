/*
 * Replaces the list with the videos the cache loader built and takes recId and hasMore from the
 * cached result. isFinish takes the shared isCache flag's value at reduce time, and any earlier
 * error is cleared.
 */
package com.quadevik.mitevel.video.category

import kotlin.jvm.internal.Ref
import video.VideoResult
import com.quadevik.mitevel.video.export.data.Video

/**
 * 推荐列表状态机：列表数据更新
 */
internal class ForYouListCacheReducer(
    private val cache: VideoResult,
    private val isCache: Ref.BooleanRef,
    private val videoList: List<Video>,
    private val page: Int,
    private val refresh: Boolean,
) : (VideoViewState) -> VideoViewState {
    override fun invoke(oldState: VideoViewState): VideoViewState {
        return oldState.copy(
            videos = videoList,
            page = page,
            recId = cache.recId,
            hasMore = cache.hasMore,
            isFinish = isCache.element,
            isRefresh = refresh,
            isDataChanged = true,
            isError = false
        )
    }
}
