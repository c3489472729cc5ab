/*
 * Handed to getYouTubePlayerWhenReady, so it runs once the player is available: it pauses playback
 * and seeks back to the start.
 */
package com.quadevik.mitevel.video.category.delegate

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

class PauseOnReadyListener : YouTubePlayerCallback {

    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        youTubePlayer.pause()
        youTubePlayer.seekTo(0f)
    }
}
