/*
 * Starts a request for the given page: loading is marked unfinished, and both the data-changed and
 * error flags are cleared.
 */
package com.quadevik.mitevel.video.category

/**
 * 推荐列表状态机：请求列表数据
 */
internal class ForYouListStartReducer(
    private val page: Int,
) : (VideoViewState) -> VideoViewState {
    override fun invoke(oldState: VideoViewState): VideoViewState {
        return oldState.copy(
            page = page,
            isFinish = false,
            isDataChanged = false,
            isError = false,
        )
    }
}
