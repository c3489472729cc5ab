// Stand-in for android-youtube-player's custom-ui DefaultPlayerUiController (the custom-ui
// artifact is not served; core is). A plain overlay for a YouTubePlayerView: a title and a row of
// controls. p plays or pauses, m runs the listener r, and h, j and l are further controls that the
// callers show or hide. The short member names are the ones the app's code uses.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class DefaultPlayerUiController(
    youTubePlayerView: YouTubePlayerView,
    val youTubePlayer: YouTubePlayer
) : AbstractYouTubePlayerListener() {

    val rootView: View
    private val title: TextView
    val p: ImageView
    val h: ImageView
    val j: ImageView
    val l: ImageView
    val m: ImageView

    /** Runs when m is clicked. */
    var r: View.OnClickListener? = null

    /** Follows the player's state: true from PLAYING until any other state. */
    var isPlaying = false
        private set

    init {
        val context = youTubePlayerView.context
        title = TextView(context).apply {
            setTextColor(Color.WHITE)
            maxLines = 2
        }
        fun control() = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        }
        p = control()
        h = control()
        j = control()
        l = control()
        m = control()
        val controls = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(p)
            addView(h)
            addView(j)
            addView(l)
            addView(m)
        }
        rootView = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            addView(title, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP
            ))
            addView(controls, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            ))
        }
        p.setOnClickListener { if (isPlaying) youTubePlayer.pause() else youTubePlayer.play() }
        m.setOnClickListener { view -> r?.onClick(view) }
        youTubePlayer.addListener(this)
    }

    fun setVideoTitle(videoTitle: String) {
        title.text = videoTitle
    }

    override fun onStateChange(
        youTubePlayer: YouTubePlayer,
        state: PlayerConstants.PlayerState
    ) {
        isPlaying = state == PlayerConstants.PlayerState.PLAYING
    }
}
