/*
 * When run, gives the fragment's placeholder view the refresh layout's current height and requests
 * a layout pass so the new height is applied.
 */
package com.quadevik.mitevel.video.category

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SetHeightRunnable(
    view: RecyclerView,
    val fragment: VideoCategoryListFragment
) : Runnable {
    val view: View = view

    override fun run() {
        //占位视图与刷新布局保持同高
        fragment.binding.placeholderView.layoutParams.height = fragment.binding.refreshLayout.height
        fragment.binding.placeholderView.requestLayout()
    }
}
