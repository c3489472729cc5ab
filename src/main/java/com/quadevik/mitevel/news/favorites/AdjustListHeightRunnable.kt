package com.quadevik.mitevel.news.favorites

import androidx.recyclerview.widget.RecyclerView

/**
 * Sets targetView's height to referenceView's; before layout that height is 0.
 */
class AdjustListHeightRunnable(private val view: RecyclerView, private val fragment: FavoritesListFragment) : Runnable {

    override fun run() {
        fragment.binding.targetView.layoutParams.height = fragment.binding.referenceView.height
    }
}
