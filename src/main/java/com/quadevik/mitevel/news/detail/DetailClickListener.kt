package com.quadevik.mitevel.news.detail

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import android.view.View

/**
 * clickType 0 requires a BottomLayoutClickHandler target (RenderDetailFragment); any other value casts target to YouTubePlayer and toggles its full screen,
 * throwing ClassCastException on a mismatch.
 */
class DetailClickListener (
    private val target: Any,
    private val clickType: Int
): View.OnClickListener{
    override fun onClick(v: View?) {
        when(clickType){
            0 -> {
                val fragment = target as BottomLayoutClickHandler
                fragment.onBottomLayoutClick()
            }
            else -> (target as YouTubePlayer).toggleFullscreen()
        }
    }
}
