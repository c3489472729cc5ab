/*
 * Overrides Player.Listener callbacks with empty bodies; as the interface's own defaults are also
 * empty, attaching it only adds an error line to Logcat under the tag PlayerViewManager, the same
 * tag the two playback state listeners use.
 */
package video.player

import com.google.android.exoplayer2.DeviceInfo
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
import android.util.Log

/**
 * A listener that reacts to nothing: every callback is empty except onPlayerError, which logs. Use
 * it where a Player.Listener is required but no callback should run.
 */
class NoOpPlayerListener : Player.Listener {
    override fun onPlaybackSuppressionReasonChanged(reason: Int) {}

    /**
     * Only error.toString() is logged; the throwable is not passed to Log.e, so no stack trace is
     * printed, and playback is not retried or reset here.
     */
    override fun onPlayerError(error: PlaybackException) {
        Log.e("PlayerViewManager", error.toString())
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
    /**
     * Empty, so play or pause requests, whether from the user or from audio focus changes, produce
     * no reaction here.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    /**
     * States 1 to 4 (idle, buffering, ready, ended) arrive here but are ignored;
     * PlayerStateListener is the variant that dispatches them.
     */
    override fun onPlaybackStateChanged(state: Int) {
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
    /**
     * Both cue overloads are present: the List<Cue> form is the deprecated one, the CueGroup form
     * its replacement.
     */
    override fun onCues(cueGroup: CueGroup) {}
    /**
     * onPlayerStateChanged and onLoadingChanged are deprecated callbacks; overriding them with
     * empty bodies changes nothing.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    /**
     * error is null when a previous error is cleared, for example after prepare() is called again.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {}
    override fun onMetadata(metadata: Metadata) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
}
