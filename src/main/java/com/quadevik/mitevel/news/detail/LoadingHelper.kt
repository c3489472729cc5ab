/*
 * Creates a ProgressBar under the given root the first time either showLoading or hideLoading
 * runs, and from then on only flips its visibility.
 */
package com.quadevik.mitevel.news.detail

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

/**
 * A spinner laid over the middle of [root] while the fragment loads; [root] must be a ViewGroup
 * (a ConstraintLayout or a FrameLayout) for it to show.
 */
class LoadingHelper(private val root: View, private val fragment: Fragment) {

    /**
     * Built on first access, so the fragment must be attached by then, because requireContext
     * throws otherwise. The bar starts GONE, so a first hideLoading leaves nothing visible.
     */
    private val progress: ProgressBar by lazy {
        ProgressBar(fragment.requireContext()).also { bar ->
            bar.visibility = View.GONE
            // ConstraintLayout is tested before the general ViewGroup branch because it is a
            // ViewGroup too; for any other root the bar is made but never added, so nothing shows.
            when (root) {
                is ConstraintLayout -> root.addView(bar, ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                })
                is ViewGroup -> root.addView(bar, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                ))
            }
        }
    }

    fun showLoading() {
        progress.visibility = View.VISIBLE
    }

    fun hideLoading() {
        progress.visibility = View.GONE
    }
}
