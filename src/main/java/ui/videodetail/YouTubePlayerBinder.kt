/*
 * Binds a YouTube player row. Each bind shows the thumbnail, ties the player view to the activity
 * lifecycle and attaches a FullscreenListener. It initializes the player once per view with a
 * YouTubePlayerListener, then puts the row into a loading state and queues YouTubeCueListener to
 * load the video when the player is ready. YouTubePlayerListener clears that loading state when
 * playback reaches PLAYING, and FullscreenListener reads the activity field to change orientation.
 */
package ui.videodetail

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.videofeed.VideoPlayerItem
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.base.ImageLoader
import databinding.ItemVideoDetailYoutubePlayerBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

class YouTubePlayerBinder(
    val activity: FragmentActivity,
    val listener: VideoDetailCallback,
) : ItemViewDelegate<VideoPlayerItem, BindingViewHolder<ItemVideoDetailYoutubePlayerBinding>>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemVideoDetailYoutubePlayerBinding>,
        item: VideoPlayerItem
    ) {
        with(holder.binding) {
            thumbnail.isVisible = true
            playerBtn.isVisible = true
            progressBar.isVisible = false
            progressBar.cancelAnimation()
            item.video.thumbnail?.let {
                ImageLoader.loadRgb565(
                    it.url,
                    thumbnail
                )
            }

            // Registering the player view as an observer makes it receive the activity's lifecycle
            // events.
            activity.lifecycle.addObserver(youtubePlayerView)
            val eventListener = FullscreenListener(holder, this@YouTubePlayerBinder)
            youtubePlayerView.addFullscreenListener(eventListener)
            // The view's tag marks that the player has already been initialized.
            val isInitialized = youtubePlayerView.tag as Boolean? ?: false
            if (!isInitialized) {
                val builder = IFramePlayerOptions.Builder()
                builder.controls(1)
                builder.fullscreen(1)
                val options = builder.build()
                // The listener created here keeps the item and holder of this first bind only.
                youtubePlayerView.initialize(
                    YouTubePlayerListener(this@YouTubePlayerBinder, item, holder),
                    options
                )
                youtubePlayerView.tag = true
            }
            item.toString()
            with(holder.binding) {
                // This replaces the thumbnail state set above: the thumbnail stays visible under
                // the mask and spinner until the state reaches PLAYING.
                playerBtn.isVisible = false
                progressBar.isVisible = true
                progressBar.playAnimation()
                loadingMaskLayer.isVisible = true
            }
            // The cue runs on every bind, so a recycled view loads the newly bound video from its
            // start.
            youtubePlayerView.getYouTubePlayerWhenReady(YouTubeCueListener(item))
            // A null listener still makes the mask clickable, so it swallows taps while the video
            // loads.
            loadingMaskLayer.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemVideoDetailYoutubePlayerBinding> {
        val binding = ItemVideoDetailYoutubePlayerBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return BindingViewHolder(binding)
    }
}
