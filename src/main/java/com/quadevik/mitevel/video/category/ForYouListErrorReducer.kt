/*
 * Marks a failed request: it records the page, ends loading and sets the error flag, leaving the
 * videos as they were.
 */
package com.quadevik.mitevel.video.category

/**
 * 推荐列表状态机：请求数据出错
 */
internal class ForYouListErrorReducer(
    private val page: Int,
) : (VideoViewState) -> VideoViewState {
    override fun invoke(oldState: VideoViewState): VideoViewState {
        return oldState.copy(
            page = page,
            isFinish = true,
            isError = true
        )
    }
}
