/*
 * Turns a cached page into the new For You list and queues it as a reducer. Each cached video is
 * copied with the cache's recId and the current time. The queued reducer reads the shared isCache
 * flag only when it runs, not when it is built.
 */
package com.quadevik.mitevel.video.category

import com.quadevik.mitevel.video.export.data.Video
import kotlin.jvm.internal.Ref
import video.VideoResult

/**
 * 推荐列表状态机：加载完数据之后，更新state
 */
internal class ForYouListCacheLoader(
    private val page: Int,
    private val cache: VideoResult,
    private val model: VideoViewModel,
    private val nextCacheKey: Ref.ObjectRef<String?>,
    private val isCache: Ref.BooleanRef,
    private val refresh: Boolean
) : (VideoViewState) -> Unit {
    override fun invoke(state: VideoViewState) {
        val videos = mutableListOf<Video>()
        // Page 1 starts a fresh list. For page 2 with 10 videos already in the state and 5 cached,
        // the result holds 15.
        if (page != 1) {
            videos.addAll(state.videos)
        }
        cache.videos.forEach { video ->
            videos.add(
                video.copy(
                    recId = cache.recId,
                    createTime = System.currentTimeMillis()
                )
            )
        }
        model.updateState(
            ForYouListCacheReducer(
                cache,
                isCache,
                videos,
                page,
                refresh
            )
        )
        model.tag.let{
            "load foryou from cache:${videos.size},key:${nextCacheKey.element} success"
        }
    }
}
