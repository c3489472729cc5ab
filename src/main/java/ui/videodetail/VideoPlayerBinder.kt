/*
 * Binds the in-app player row and also receives that row's playback callbacks. The first bind
 * loads the thumbnail, puts the row into a loading state and posts PlayerSetupRunnable with this
 * object as its callback target. After that, the callbacks switch the row between two view states:
 * on ready, the player view is shown and everything else is hidden; on end, or on a pause while no
 * player is held, the thumbnail and play button come back. Progress callbacks are forwarded to the
 * VideoDetailCallback.
 */
package ui.videodetail

import android.view.ViewGroup
import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.income.ThumbnailClickListener
import app.videofeed.VideoPlayerItem
import com.drakeet.multitype.ItemViewDelegate
import com.google.android.exoplayer2.Player
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.TimeFormatter
import com.quadevik.mitevel.video.export.data.Video
import databinding.ItemVideoDetailPlayerBinding
import runnables.PlayerSetupRunnable
import video.player.PlaybackCallback
import video.player.PlayerHolder

class VideoPlayerBinder(
    val listener: VideoDetailCallback,
) : ItemViewDelegate<VideoPlayerItem, BindingViewHolder<ItemVideoDetailPlayerBinding>>(),
    PlaybackCallback<ItemVideoDetailPlayerBinding> {

    /**
     * Set on the first bind and never cleared anywhere in this class.
     */
    var bound = false

    override fun onBuffering(
        player: Player,
        holder: BindingViewHolder<ItemVideoDetailPlayerBinding>
    ) {
        // no-op
    }

    override fun onPlayWhenReadyChanged(
        player: Player,
        holder: BindingViewHolder<ItemVideoDetailPlayerBinding>,
        playWhenReady: Boolean
    ) {
        // Returns to the thumbnail only when playback is not wanted and PlayerHolder holds no
        // current player; a pause while a player is still held leaves the row as it is.
        if (!playWhenReady && PlayerHolder.currentPlayer == null) {
            with(holder.binding) {
                exoPlayerView.isVisible = false
                progressBar.isVisible = false
                progressBar.cancelAnimation()
                thumbnail.isVisible = true
                playerBtn.isVisible = true
                loadingMaskLayer.isVisible = false
            }
        }
    }

    override fun onReady(
        video: Video,
        player: Player,
        holder: BindingViewHolder<ItemVideoDetailPlayerBinding>
    ) {
        with(holder.binding) {
            exoPlayerView.isVisible = true
            progressBar.isVisible = false
            progressBar.cancelAnimation()
            thumbnail.isVisible = false
            playerBtn.isVisible = false
            loadingMaskLayer.isVisible = false
        }
    }

    override fun onEnded(
        player: Player,
        holder: BindingViewHolder<ItemVideoDetailPlayerBinding>
    ) {
        with(holder.binding) {
            exoPlayerView.isVisible = false
            progressBar.isVisible = false
            progressBar.cancelAnimation()
            thumbnail.isVisible = true
            playerBtn.isVisible = true
            loadingMaskLayer.isVisible = false
        }
    }

    override fun onIdle(
        player: Player,
        holder: BindingViewHolder<ItemVideoDetailPlayerBinding>
    ) {
        // no-op
    }

    override fun onProgress(
        video: Video,
        player: Player,
        holder: BindingViewHolder<ItemVideoDetailPlayerBinding>,
        position: Long,
        duration: Long
    ) {
        // Only the position is passed on; the duration is dropped.
        listener.onVideoProgress(video, position)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemVideoDetailPlayerBinding>,
        item: VideoPlayerItem
    ) {
        // The player is only set up on the first bind.
        if (bound) return
        bound = true
        val video = item.video
        TimeFormatter.toShortTimeAgo(video.time * 1000L)
        // With no thumbnail, no image load is requested.
        video.thumbnail?.let {
            ImageLoader.loadRgb565(
                it.url,
                holder.binding.thumbnail
            )
        }

        with(holder.binding) {
            playerBtn.isVisible = false
            progressBar.isVisible = true
            progressBar.playAnimation()
            loadingMaskLayer.isVisible = true
            // Posting runs the setup on a later pass of the main thread's queue, after this bind
            // has returned.
            thumbnail.post(PlayerSetupRunnable(item, 2, holder, this@VideoPlayerBinder))
            // Thumbnail taps go to ThumbnailClickListener, which is also given this binder and the
            // item.
            thumbnail.setOnClickListener(ThumbnailClickListener(item, holder, this@VideoPlayerBinder))
            // On Android, setting even a null click listener makes the view clickable, so the
            // visible mask takes taps meant for the views under it.
            loadingMaskLayer.setOnClickListener(null)
            exoPlayerView.setOnTouchListener(GestureTouchListener(GestureDetector(exoPlayerView.context, GestureTapListener(holder))))
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemVideoDetailPlayerBinding> {
        val binding = ItemVideoDetailPlayerBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return BindingViewHolder(binding)
    }
}
