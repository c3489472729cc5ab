package ui.videodetail

import android.view.GestureDetector
import android.view.MotionEvent
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import databinding.ItemVideoDetailPlayerBinding

class GestureTapListener(@JvmField val holder: BindingViewHolder<ItemVideoDetailPlayerBinding>) :
    GestureDetector.SimpleOnGestureListener() {
    /**
     * This fires only once a double tap is ruled out.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        e.toString()
        val binding = holder.binding
        val isVisible = binding.exoPlayerView.isControllerFullyVisible
        if (isVisible) {
            // Controls are visible, so hide them
            binding.exoPlayerView.hideController()
        } else {
            // Controls are hidden, so show them
            binding.exoPlayerView.showController()
        }
        // Returning false marks the tap as not consumed.
        return false
    }
}
