/*
 * Makes the list exactly as tall as the refresh layout around it.
 */
package com.quadevik.mitevel.news.category

import androidx.recyclerview.widget.RecyclerView
import bindings.NewsCategoryBinding as NewsCategoryListBinding

/**
 * 同步高度任务
 */
class HeightSyncRunnable(
    private val view: RecyclerView,
    private val binding: NewsCategoryListBinding
) : Runnable {
    override fun run() {
        val params = binding.recyclerView.layoutParams
        // Before refreshLayout is laid out, its height is 0, and the list would get height 0.
        params.height = binding.refreshLayout.height
        binding.recyclerView.layoutParams = params
    }
}
