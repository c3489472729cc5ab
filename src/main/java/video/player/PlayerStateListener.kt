/*
 * Generic Player.Listener that forwards ExoPlayer events for one Video and view holder to a
 * PlaybackCallback of the same binding type, so no cast is needed. playWhenReady changes and the
 * four playback states reach the callback with the player and holder; errors are logged and every
 * other callback is empty.
 */
package video.player

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.ui.StyledPlayerView
import android.util.Log
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.video.export.data.Video
import androidx.viewbinding.ViewBinding

/**
 * Suppresses warnings for overriding deprecated callbacks such as onCues(List),
 * onPlayerStateChanged and onLoadingChanged.
 */
@Suppress("OverridingDeprecatedMember")
class PlayerStateListener<T : ViewBinding>(
    player: ExoPlayer,
    private val playerView: StyledPlayerView,
    private val adapter: BindingViewHolder<T>,
    private val video: Video,
    private val callback: PlaybackCallback<T>
) : Player.Listener {
    /**
     * Kept as Player because every callback method takes a Player.
     */
    private val player: Player = player

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {}

    /**
     * After a fatal error ExoPlayer goes to state 1, so the callback still hears of it through
     * onIdle, without the exception.
     */
    override fun onPlayerError(error: PlaybackException) {
        Log.e("PlayerViewManager", error.toString())
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    /**
     * The reason, such as a user request, audio focus loss or end of item, is not passed on; only
     * the new value is.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        adapter.binding
        // Обновляем статус воспроизведения
        callback.onPlayWhenReadyChanged(player, adapter, playWhenReady)
    }

    override fun onPlaybackStateChanged(state: Int) {
        adapter.binding
        // Values are the Player.STATE_* constants; for example, a seek in a playing video gives 2
        // then 3, so onBuffering and then onReady run again.
        when (state) {
            1 -> {
                // Reached after stop() as well as after a fatal error.
                callback.onIdle(player, adapter)
            }
            2 -> {
                // Буферизация
                callback.onBuffering(player, adapter)
            }
            3 -> {
                // Готовность к воспроизведению
                val duration = playerView.player?.duration ?: video.duration

                // onReady can run several times for one item, once per return to the ready state.
                callback.onReady(video, player, adapter)
            }
            // Not reached while repeat mode is one or all, since playback loops instead of ending.
            4 -> {
                // Завершение воспроизведения
                callback.onEnded(player, adapter)
            }
        }
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    override fun onTracksChanged(tracks: Tracks) {}
    override fun onPlaybackParametersChanged(parameters: PlaybackParameters) {}
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
    override fun onAudioSessionIdChanged(audioSessionId: Int) {}
    override fun onVideoSizeChanged(videoSize: VideoSize) {}
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    override fun onRenderedFirstFrame() {}
    override fun onCues(cues: List<Cue>) {}
    override fun onCues(cueGroup: CueGroup) {}
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    override fun onPlayerErrorChanged(error: PlaybackException?) {}
    override fun onMetadata(metadata: Metadata) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
}
