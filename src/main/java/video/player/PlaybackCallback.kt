package video.player

import com.google.android.exoplayer2.n_2
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.video.export.data.Video
import k1.a_2

/**
 * PlayerStateListener and PlaybackStateListener call this. onReady also gets the Video, and
 * onPlayWhenReadyChanged gets the new playWhenReady value.
 */
interface PlaybackCallback<T : a_2> {
    fun onBuffering(player: n_2, adapter: BindingViewHolder<T>)
    fun onPlayWhenReadyChanged(player: n_2, adapter: BindingViewHolder<T>, playWhenReadyChanged: Boolean)
    fun onReady(video: Video, player: n_2, adapter: BindingViewHolder<T>)
    fun onEnded(player: n_2, adapter: BindingViewHolder<T>)
    fun onIdle(player: n_2, adapter: BindingViewHolder<T>)
    fun onProgress(video: Video, player: n_2, adapter: BindingViewHolder<T>, currentPosition: Long, duration: Long)
}
