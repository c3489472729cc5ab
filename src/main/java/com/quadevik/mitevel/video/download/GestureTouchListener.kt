/*
 * Sends every touch on the view to the gesture detector and always reports it consumed, so the
 * view's own touch handling never runs.
 */
package com.quadevik.mitevel.video.download

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchListener(private val gestureDetector: GestureDetector) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(player: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }
}
