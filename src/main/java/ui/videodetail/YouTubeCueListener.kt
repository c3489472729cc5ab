package ui.videodetail

import app.videofeed.VideoPlayerItem
import youtubelisteners.YouTubeReadyListener
import youtubeplayer.YouTubePlayer

/**
 * When the player is ready, passes it this item's sourceId together with 0F.
 */
class YouTubeCueListener(
    val item: VideoPlayerItem
) : YouTubeReadyListener {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.e(item.video.sourceId, 0F)
    }
}
