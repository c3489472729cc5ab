package com.quadevik.mitevel.news.favorites

import androidx.recyclerview.widget.RecyclerView

/**
 * Sets targetView's height to referenceView's; before layout that height is 0.
 */
class AdjustListHeightRunnable(private val view: RecyclerView, private val fragment: FavoritesListFragment) : Runnable {

    override fun run() {
        fragment.getBinding().targetView.layoutParams.height = fragment.getBinding().referenceView.height
    }
}
