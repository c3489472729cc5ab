/*
 * Click handler for the fullscreen back button that PlayerHelper sets up: shows the inline view,
 * hides the fullscreen view, moves the player back and requests portrait.
 */
package video.player

import android.content.pm.ActivityInfo
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

class ExitFullscreenWithBackListener(
    private val playerView: StyledPlayerView,
    private val playerViewFullscreen: StyledPlayerView,
    player: ExoPlayer,
    private val activity: AppCompatActivity
) : View.OnClickListener {
    private val player: Player = player

    override fun onClick(v: View) {
        playerView.visibility = View.VISIBLE
        // Button visibility is not reset here; the back button sits inside the fullscreen view, so
        // hiding that view hides it too.
        playerViewFullscreen.visibility = View.GONE
        StyledPlayerView.switchTargetView(player, playerViewFullscreen, playerView)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
