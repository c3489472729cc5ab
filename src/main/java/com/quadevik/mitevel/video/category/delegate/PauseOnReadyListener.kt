package com.quadevik.mitevel.video.category.delegate

import bg.c_2

/**
 * An instance is passed to the player view each time a row is recycled.
 */
class PauseOnReadyListener : c_2 {

    override fun a(youTubePlayer: ag.a_2) {
        youTubePlayer.pause()
        youTubePlayer.a(0f)
    }
}
