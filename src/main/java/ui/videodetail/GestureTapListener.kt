package ui.videodetail

import android.view.GestureDetector
import android.view.MotionEvent
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import videobindings.VideoPlayerBinding

class GestureTapListener(@JvmField val holder: BindingViewHolder<VideoPlayerBinding>) :
    GestureDetector.SimpleOnGestureListener() {
    /**
     * This fires only once a double tap is ruled out. When j is null, the show branch runs.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        e.toString()
        val binding = holder.binding
        val isVisible = binding.playerView.j?.i() ?: false
        if (isVisible) {
            // Controls are visible, so hide them
            binding.playerView.b()
        } else {
            // Controls are hidden, so show them
            binding.playerView.g(binding.playerView.f())
        }
        // Returning false marks the tap as not consumed.
        return false
    }
}
