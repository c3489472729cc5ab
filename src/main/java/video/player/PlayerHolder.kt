package video.player

import com.google.android.exoplayer2.ExoPlayer

/**
 * Holds the one player of a full-screen page (video detail, downloaded video), so the page can
 * release it when it pauses.
 */
object PlayerHolder {
    @JvmField
    var currentPlayer: ExoPlayer? = null

    /**
     * Stops and releases the held player, if any, and forgets it.
     */
    @JvmStatic
    fun releasePlayer() {
        currentPlayer?.let { player ->
            currentPlayer = null
            player.playWhenReady = false
            player.release()
        }
    }
}
