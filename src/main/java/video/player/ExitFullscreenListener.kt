/*
 * Click handler that leaves fullscreen: it shows the inline player view, hides the fullscreen one,
 * moves the player back and requests portrait orientation.
 */
package video.player

import android.content.pm.ActivityInfo
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

class ExitFullscreenListener(
    private val playerView: StyledPlayerView,
    private val playerViewFullscreen: StyledPlayerView,
    player: ExoPlayer,
    private val activity: AppCompatActivity
) : View.OnClickListener {
    private val player: Player = player

    override fun onClick(v: View) {
        playerView.visibility = View.VISIBLE
        playerViewFullscreen.visibility = View.GONE
        // Argument order is the reverse of the enter listeners: the fullscreen view is the old
        // target, the inline view the new one.
        StyledPlayerView.switchTargetView(player, playerViewFullscreen, playerView)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
