package runnables

import androidx.viewbinding.ViewBinding
import app.videofeed.VideoPlayerItem
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.quadevik.mitevel.video.repository.VideoPlayType
import databinding.ItemVideoDetailPlayerBinding
import ui.videodetail.VideoPlayerBinder
import video.player.PlaybackStateListener
import video.player.PlayerHelper
import video.player.PlayerHolder

/**
 * Builds the detail page's player for the row's video and puts it in the row's player view. It
 * starts playing at once unless [playType] is click-to-play. The player is the page's one player
 * (PlayerHolder), so one built earlier is released first.
 */
class PlayerSetupRunnable(
    private val item: VideoPlayerItem,
    private val playType: Int,
    private val holder: BindingViewHolder<ItemVideoDetailPlayerBinding>,
    private val binder: VideoPlayerBinder
) : Runnable {
    override fun run() {
        val video = item.video
        val playerView = holder.binding.exoPlayerView
        PlayerHolder.releasePlayer()
        val player = ExoPlayer.Builder(playerView.context).build().apply {
            playWhenReady = playType != VideoPlayType.ClickPlay.type
            repeatMode = Player.REPEAT_MODE_OFF
            PlayerHelper.loadMedia(this, video.url, video.headers)
        }
        playerView.setKeepContentOnPlayerReset(true)
        playerView.useController = true
        playerView.player = player
        PlayerHelper.setupFullscreenButton(player, video.description, playerView)
        @Suppress("UNCHECKED_CAST")
        player.addListener(
            PlaybackStateListener(player, playerView, holder as BindingViewHolder<ViewBinding>, video, binder)
        )
        PlayerHolder.currentPlayer = player
    }
}
