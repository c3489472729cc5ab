/*
 * Reacts to YouTube player events for one row. YouTubePlayerBinder creates it only when a player
 * view is first initialized, so item and holder are the ones from that bind. onReady installs a
 * DefaultPlayerUiController titled with the video's description as the player's UI.
 * onCurrentSecond forwards playback time to the detail callback, and onStateChange clears the
 * row's loading views once PLAYING is reached; the remaining events leave the row unchanged.
 */
package ui.videodetail

import androidx.core.view.isVisible
import app.videofeed.VideoPlayerItem
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.extensions.visible
import com.quadevik.mitevel.news.detail.DetailClickListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import databinding.ItemVideoDetailYoutubePlayerBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class YouTubePlayerListener(
    val owner: YouTubePlayerBinder,
    val item: VideoPlayerItem,
    val holder: BindingViewHolder<ItemVideoDetailYoutubePlayerBinding>
) : AbstractYouTubePlayerListener() {
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        // The seconds are truncated, so 12.9 is reported as 12.
        owner.listener.onVideoProgress(item.video, second.toLong())
    }

    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, quality: PlaybackQuality) {
        quality.toString()
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
    }

    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, rate: PlaybackRate) {
        rate.toString()
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
        state.toString()
        // Only PLAYING changes any views; other states, including pause and end, leave the row as
        // it already is.
        when (state) {
            PlayerState.PLAYING -> {
                // The player view is made visible and the thumbnail, mask, spinner and play button
                // are hidden, so nothing covers the playing video.
                holder.binding.youtubePlayerView.visible()
                with(holder.binding) {
                    progressBar.isVisible = false
                    progressBar.cancelAnimation()
                    thumbnail.isVisible = false
                    playerBtn.isVisible = false
                    loadingMaskLayer.isVisible = false
                }
            }
            else -> {}
        }
    }

    override fun onReady(youTubePlayer: YouTubePlayer) {
        item.video.sourceId
        // The controller wraps the same view and player, and it only takes effect once its
        // rootView is set as the custom UI below.
        val defaultPlayerUiController = DefaultPlayerUiController(holder.binding.youtubePlayerView, youTubePlayer)
        defaultPlayerUiController.setVideoTitle(item.video.description)

        defaultPlayerUiController.p.isVisible = true
        defaultPlayerUiController.h.isVisible = false
        defaultPlayerUiController.l.isVisible = false
        defaultPlayerUiController.m.isVisible = true
        defaultPlayerUiController.r = DetailClickListener(youTubePlayer, 1)
        holder.binding.youtubePlayerView.setCustomPlayerUi(defaultPlayerUiController.rootView)
    }

    override fun onApiChange(youTubePlayer: YouTubePlayer) {
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
        error.toString()
    }

}
