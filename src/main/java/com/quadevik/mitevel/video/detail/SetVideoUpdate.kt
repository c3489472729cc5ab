/*
 * Reducer that returns a copy of the detail state with only its video info replaced.
 */
package com.quadevik.mitevel.video.detail

import com.quadevik.mitevel.video.export.data.Video

class SetVideoUpdate(private val video: Video) : Function1<VideoDetailState, VideoDetailState> {
    override fun invoke(state: VideoDetailState): VideoDetailState {
        return state.copy(videoInfo = video)
    }
}
