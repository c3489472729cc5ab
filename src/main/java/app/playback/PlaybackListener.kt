package app.playback

/**
 * Told of the player's state: prepared, its state changed, stopped, or any other playback event.
 */
interface PlaybackListener {
    fun onPrepared()

    fun onStateChanged()

    fun onStopped()

    fun onPlaybackEvent()
}
