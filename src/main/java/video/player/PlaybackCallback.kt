/*
 * Receiver for the playback events that PlaybackStateListener and PlayerStateListener forward;
 * each call carries the player and the view holder it belongs to, and onReady and onProgress also
 * receive the Video.
 */
package video.player

import com.google.android.exoplayer2.Player
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.video.export.data.Video
import androidx.viewbinding.ViewBinding

interface PlaybackCallback<T : ViewBinding> {
    fun onBuffering(player: Player, adapter: BindingViewHolder<T>)
    /**
     * playWhenReadyChanged carries the new playWhenReady value, not whether it changed.
     */
    fun onPlayWhenReadyChanged(player: Player, adapter: BindingViewHolder<T>, playWhenReadyChanged: Boolean)
    fun onReady(video: Video, player: Player, adapter: BindingViewHolder<T>)
    fun onEnded(player: Player, adapter: BindingViewHolder<T>)
    fun onIdle(player: Player, adapter: BindingViewHolder<T>)
    fun onProgress(video: Video, player: Player, adapter: BindingViewHolder<T>, currentPosition: Long, duration: Long)
}
