/*
 * Adapts the player controller's progress callback to the row's PlaybackCallback. It adds the
 * video, player and view holder fixed at construction, so the callback knows which row the
 * positions belong to.
 */
package videoplayer

import androidx.viewbinding.ViewBinding
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.quadevik.mitevel.video.export.data.Video
import video.player.PlaybackCallback

/**
 * Passes the controller's progress updates for one row's player on to its PlaybackCallback.
 */
class PlayerProgressListener<T : ViewBinding>(
    private val callback: PlaybackCallback<T>,
    private val video: Video,
    private val player: Player,
    private val holder: BindingViewHolder<T>
) : StyledPlayerControlView.ProgressUpdateListener {
    override fun onProgressUpdate(position: Long, bufferedPosition: Long) {
        callback.onProgress(video, player, holder, position, bufferedPosition)
    }
}
