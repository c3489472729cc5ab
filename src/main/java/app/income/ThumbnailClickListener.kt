package app.income

import android.view.View
import androidx.core.view.isVisible
import app.videofeed.VideoPlayerItem
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.video.repository.VideoPlayType
import databinding.ItemVideoDetailPlayerBinding
import runnables.PlayerSetupRunnable
import ui.videodetail.VideoPlayerBinder
import video.player.PlayerHolder

/**
 * A tap on the detail player's thumbnail plays the video: the page's player resumes, or one is
 * built when there is none. The row shows its loading state until the player is ready.
 */
class ThumbnailClickListener(
    private val item: VideoPlayerItem,
    private val holder: BindingViewHolder<ItemVideoDetailPlayerBinding>,
    private val binder: VideoPlayerBinder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(holder.binding) {
            playerBtn.isVisible = false
            progressBar.isVisible = true
            progressBar.playAnimation()
            loadingMaskLayer.isVisible = true
        }
        val player = PlayerHolder.currentPlayer
        if (player != null) {
            player.playWhenReady = true
        } else {
            PlayerSetupRunnable(item, VideoPlayType.ScrollPlay.type, holder, binder).run()
        }
    }
}
