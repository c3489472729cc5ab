/*
 * Ends loading for the given page without touching the videos, the error flag or the data-changed
 * flag.
 */
package com.quadevik.mitevel.video.category

/**
 * 推荐列表状态机：结束刷新状态
 */
internal class ForYouListFinishReducer(
    private val page: Int,
) : (VideoViewState) -> VideoViewState {
    override fun invoke(oldState: VideoViewState): VideoViewState {
        return oldState.copy(
            page = page,
            isFinish = true
        )
    }
}
