/*
 * State reducer that swaps in the video list from the shared reference and clears isLoadingMore.
 * The reference must be non-null when applied, or !! throws.
 */
package com.quadevik.mitevel.video.category

import com.quadevik.mitevel.video.export.data.Video
import java.util.concurrent.atomic.AtomicReference

internal class VideoViewModelLikeVideoClosure1x5(
    private val newVideos: AtomicReference<out List<Video>?>
) : (VideoViewState) -> VideoViewState {
    override fun invoke(state: VideoViewState): VideoViewState {
        return state.copy(videos = newVideos.get()!!, isLoadingMore = false)
    }
}
