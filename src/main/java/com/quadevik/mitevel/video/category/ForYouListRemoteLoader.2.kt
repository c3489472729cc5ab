/*
 * Turns a successful remote response into the new For You list and queues ForYouListRemoteReducer
 * with it. Videos already in the given state are kept unless page is 1, and each fetched video is
 * copied with the response's recId and the current time. It expects the result to be
 * ApiResult.Success with non-null data, and the same result object is passed on to the reducer,
 * which reads it again.
 */
package com.quadevik.mitevel.video.category

import com.quadevik.mitevel.video.export.data.Video
import network.ApiResponse
import network.ApiResult
import kotlin.jvm.internal.Ref
import video.VideoResult

/**
 * 推荐列表状态机：加载完数据之后，更新state
 */
internal class ForYouListRemoteStateUpdate(
    private val page: Int,
    private val model: VideoViewModel,
    private val result: ApiResult<ApiResponse<VideoResult>>,
    private val requestRecId: Ref.ObjectRef<String?>,
    private val refresh: Boolean
) : (VideoViewState) -> Unit {
    override fun invoke(state: VideoViewState) {
        val videos = mutableListOf<Video>()
        if (page != 1) {
            videos.addAll(state.videos)
        }
        (result as ApiResult.Success).let {
            model.tag.let{ _ ->
                "load foryou from remote and cache:${it.response.data!!.videos.size}"
            }

            val data = it.response.data!!
            data.videos.forEach { video ->
                videos.add(
                    video.copy(
                        recId = it.response.data!!.recId,
                        createTime = System.currentTimeMillis()
                    )
                )
            }

            model.updateState(ForYouListRemoteReducer(result, videos, page, refresh))
            // Written after updateState is queued, so the caller's requestRecId ends up holding this
            // response's recId.
            requestRecId.element = it.response.data!!.recId
        }
    }
}
