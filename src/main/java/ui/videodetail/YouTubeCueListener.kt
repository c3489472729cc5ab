package ui.videodetail

import app.videofeed.VideoPlayerItem
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

/**
 * When the player is ready, loads this item's sourceId from 0F, so it plays and the row's
 * loading state ends on PLAYING.
 */
class YouTubeCueListener(
    val item: VideoPlayerItem
) : YouTubePlayerCallback {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        youTubePlayer.loadVideo(item.video.sourceId, 0F)
    }
}
