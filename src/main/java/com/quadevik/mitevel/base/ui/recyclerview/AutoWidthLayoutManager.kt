/*
 * Places children left to right and wraps to a new row when the next child would pass the
 * manager's width. Each layout pass scraps every attached view and places all items from position
 * 0. A row's top is the sum of the tallest heights of the rows above it, and auto-measure lets the
 * RecyclerView size itself from the placed children.
 */
package com.quadevik.mitevel.base.ui.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/** 限定宽度，跟随宽度自动换行的LayoutManager */
class AutoWidthLayoutManager : RecyclerView.LayoutManager() {
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        detachAndScrapAttachedViews(recycler)
        // x is the left edge of the next child, y the top of the current row, and linewidth the
        // width used so far in that row.
        var x = 0
        var y = 0
        var linewidth = 0.toInt()
        var LineHeight = 0
        // 固定宽获取
        val pwidth = width
        val itemcnt = itemCount
        for (i in 0 until itemcnt) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val width: Int = getDecoratedMeasuredWidth(view)
            val height: Int = getDecoratedMeasuredHeight(view)
            linewidth += width
            // With width 100 and items 40, 50, 30, the first two fit (90), and the third makes
            // 120, so it wraps to x 0 at the first row's tallest height. A first item wider than
            // the parent also takes this branch, but y adds 0, so it stays on the top row.
            if (linewidth <= pwidth) {
                layoutDecorated(view, x, y, x + width, height + y)
                LineHeight = max(LineHeight, height)
                x += width
            } else {
                x = 0
                linewidth = width
                //上一行最大高度作为下一个元素所在的Top
                y += LineHeight
                layoutDecorated(view, x, y, x + width, height + y)
                LineHeight = height
                x += width
            }
        }
    }
}
