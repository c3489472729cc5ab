package com.quadevik.mitevel.news.favorites

import androidx.recyclerview.widget.RecyclerView

/**
 * Sets the list's height to its refresh layout's; before layout that height is 0.
 */
class AdjustListHeightRunnable(private val view: RecyclerView, private val fragment: FavoritesListFragment) : Runnable {

    override fun run() {
        fragment.binding.recyclerView.layoutParams.height = fragment.binding.refreshLayout.height
        fragment.binding.recyclerView.requestLayout()
    }
}
