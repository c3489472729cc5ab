/*
 * Feeds every touch to the GestureDetector and returns true, consuming each event whatever the
 * detector recognised.
 */
package ui.videodetail

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchListener(@JvmField val gestureDetector: GestureDetector) :
    View.OnTouchListener {
    override fun onTouch(
        v: View,
        event: MotionEvent
    ): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }
}
