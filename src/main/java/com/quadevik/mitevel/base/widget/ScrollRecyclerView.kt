package com.quadevik.mitevel.base.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class ScrollRecyclerView : RecyclerView {

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle)
    var downX = 0f
    var downY = 0f
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        var intercept = super.onInterceptTouchEvent(e)
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                val slopX = abs(e.x - downX)
                val slopY = abs(e.y - downY) //滑动距离
                Log.i("scroll", "slopX=$slopX, slopY=$slopY")
                // The horizontal distance must pass 10 pixels so a small jitter does not count, and a
                // mainly horizontal move keeps the events here instead of handing them to a
                // parent.
                if (slopX > 10f && slopX > slopY) { // 水平滑动
                    // Stops ancestors from taking the rest of this gesture away from the list.
                    requestDisallowInterceptTouchEvent(true)
                    intercept = true
                }
            }
            MotionEvent.ACTION_UP -> {
                // Clearing the start point means a MOVE arriving with no fresh DOWN is measured
                // from the origin.
                downX = 0f
                downY = 0f
                intercept = false
            }
        }
        Log.i("scroll", "intercept" + e.action + "=" + intercept)
        return intercept
    }
}
