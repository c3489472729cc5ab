/*
 * Prepares state for a load: records the requested page and clears isCache, empty and notNetwork,
 * leaving videos untouched.
 */
package com.quadevik.mitevel.video.category

internal class VideoViewModelGetLoadVideoListClosure1x1(private val page: Int) : (VideoViewState) -> VideoViewState {
    override fun invoke(state: VideoViewState): VideoViewState = state.copy(
        page = page,
        isCache = false,
        empty = false,
        notNetwork = false
    )
}
