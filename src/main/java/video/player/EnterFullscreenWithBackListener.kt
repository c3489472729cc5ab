/*
 * Click handler for entering fullscreen, with the same steps as EnterFullscreenListener;
 * PlayerHelper attaches it to the inline view's fullscreen icon, passing the fullscreen view's
 * back button and its own fullscreen icon as the two buttons to toggle.
 */
package video.player

import android.content.pm.ActivityInfo
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

class EnterFullscreenWithBackListener(
    private val activity: AppCompatActivity,
    private val playerView: StyledPlayerView,
    private val playerViewFullscreen: StyledPlayerView,
    player: ExoPlayer,
    private val fullScreenBackButton: ImageView,
    private val normalScreenButton: ImageView
) : View.OnClickListener {
    private val player: Player = player

    override fun onClick(v: View) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        playerView.visibility = View.GONE
        playerViewFullscreen.visibility = View.VISIBLE
        // switchTargetView sets the player on the fullscreen view and clears it from the inline
        // one.
        StyledPlayerView.switchTargetView(player, playerView, playerViewFullscreen)
        fullScreenBackButton.visibility = View.VISIBLE
        normalScreenButton.visibility = View.GONE
    }
}
