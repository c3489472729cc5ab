/*
 * Moves the YouTube player's fullscreen view into and out of the window's top-level view group,
 * and sets the activity's orientation to match. On enter, the inline player is hidden, the
 * fullscreen view gets the id R.id.player_full_view and is stacked over the window content in
 * landscape. On exit, that id is how the view is found again, so enter must have run first for
 * exit to remove anything; the inline player is then shown and portrait is restored.
 */
package ui.videodetail

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.video.R
import databinding.ItemVideoDetailYoutubePlayerBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener as YouTubeFullscreenListener

class FullscreenListener(
    val holder: BindingViewHolder<ItemVideoDetailYoutubePlayerBinding>,
    val owner: YouTubePlayerBinder
) : YouTubeFullscreenListener {
    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
        // A view that already has a parent cannot be added to another group, so it is detached
        // first.
        if (fullscreenView.parent != null) {
            (fullscreenView.parent as ViewGroup).removeView(fullscreenView)
        }
        holder.binding.youtubePlayerView.isVisible = false
        fullscreenView.id = R.id.player_full_view
        fullscreenView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val rootLayout = holder.binding.root.rootView as ViewGroup
        // Index childCount appends it as the last child, so it draws above everything already in
        // the root.
        rootLayout.addView(fullscreenView, rootLayout.childCount)
        owner.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onExitFullscreen() {
        val rootLayout = holder.binding.root.rootView as ViewGroup
        holder.binding.youtubePlayerView.isVisible = true
        val fullscreenView = rootLayout.findViewById<View>(R.id.player_full_view)
        rootLayout.removeView(fullscreenView)
        owner.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
