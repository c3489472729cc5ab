/*
 * Starts a page load: it sets the page and clears the isCache, isDataChanged and isError flags.
 */
package com.quadevik.mitevel.video.category

class VideoViewModelGetActionVideoListClosure1x1(private val page: Int) : (VideoViewState) -> VideoViewState {
    override fun invoke(state: VideoViewState) =
        state.copy(page = page, isCache = false, isDataChanged = false, isError = false)
}
