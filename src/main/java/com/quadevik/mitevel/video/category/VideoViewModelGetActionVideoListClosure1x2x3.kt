/*
 * Records the page and sets both isCache and isError, leaving the videos untouched.
 */
package com.quadevik.mitevel.video.category

class VideoViewModelGetActionVideoListClosure1x2x3(private val page: Int) : (VideoViewState) -> VideoViewState {
    override fun invoke(state: VideoViewState) = state.copy(page = page, isCache = true, isError = true)
}
