/*
 * State reducer that clears categoryChanged and leaves every other field of the state as it was.
 */
package com.quadevik.mitevel.video.category

internal object VideoViewModelGetVideoCategoryClosure : (VideoViewState) -> VideoViewState {
    override fun invoke(state: VideoViewState): VideoViewState {
        return state.copy(categoryChanged = false)
    }
}
