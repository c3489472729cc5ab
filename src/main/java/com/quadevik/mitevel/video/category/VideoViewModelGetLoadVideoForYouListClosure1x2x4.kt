/*
 * Returns a copy with the page set and isFinish true, leaving the error flag unchanged.
 */
package com.quadevik.mitevel.video.category

internal class VideoViewModelGetLoadVideoForYouListClosure1x2x4(
    private val page: Int,
) : (VideoViewState) -> VideoViewState {
    override fun invoke(state: VideoViewState): VideoViewState {
        return state.copy(page = page, isFinish = true)
    }
}
