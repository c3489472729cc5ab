/*
 * Detects the soft keyboard on each global layout by comparing the visible window bottom with the
 * fragment's originalHeight. It calls onKeyboardHidden when the keyboard closes while the input
 * panel is gone.
 */
package com.quadevik.mitevel.news.detail

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import kotlin.math.abs

class KeyboardVisibilityListener(private val fragment: RenderDetailFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (!fragment.isAdded || fragment.isDetached) return
        val contentView = fragment.requireActivity().window.decorView
        val r = Rect()
        contentView.getWindowVisibleDisplayFrame(r)
        val screenHeight = r.bottom
        val originalHeight = fragment.originalHeight
        val heightDifference = abs(originalHeight - screenHeight)
        // Open means a gap above a fifth of originalHeight; with 2000, a visible bottom of 1200
        // gives a gap of 800 > 400, so it is open.
        val isKeyboardOpen = heightDifference > originalHeight / 5
        if (isKeyboardOpen != fragment.isKeyboardShown) {
            if (!isKeyboardOpen) {
                if (fragment.binding.bottomLayout.inputPanel.visibility == View.GONE) {
                    fragment.onKeyboardHidden()
                }
            }
        }
        // Stored on every pass so that the next layout compares against the latest result.
        fragment.isKeyboardShown = isKeyboardOpen
    }
}
