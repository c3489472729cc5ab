/*
 * Feeds every touch to the wrapped GestureDetector and returns true, so the event is consumed and
 * the view's own touch handling never runs.
 */
package com.quadevik.mitevel.video.category.delegate

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchListener(private val gestureDetector: GestureDetector): View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }
}
