/*
 * Returns a copy of the state with the requested page set and the finish, data-changed and error
 * flags all cleared.
 */
package com.quadevik.mitevel.video.category

internal class VideoViewModelGetLoadVideoForYouListClosure1x1(
    private val page: Int,
) : (VideoViewState) -> VideoViewState {
    override fun invoke(state: VideoViewState): VideoViewState {
        return state.copy(page = page, isFinish = false, isDataChanged = false, isError = false)
    }
}
