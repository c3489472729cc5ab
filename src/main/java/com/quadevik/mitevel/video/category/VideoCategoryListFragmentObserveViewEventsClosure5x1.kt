/*
 * For a given VideoViewState, always stops the progress view, then shows either the network error
 * dialog or the inline retry view.
 */
package com.quadevik.mitevel.video.category

import android.view.View
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show

/**
 * 根据加载状态更新重试与进度视图
 */
internal class VideoCategoryListFragmentObserveViewEventsClosure5x1(
    private val fragment: VideoCategoryListFragment
) : (VideoViewState) -> Unit {
    override fun invoke(state: VideoViewState) {
            fragment.binding.progress.apply {
            visibility = View.GONE
            cancelAnimation()
        }

        // Retry shows only when page is exactly 1 and the adapter is empty. A null page, page 2,
        // or any loaded items shows the dialog instead, unless it is already showing.
        if (state.page == null || state.page != 1 || fragment.adapter.itemCount > 0) {
            fragment.binding.retry.hide()
            if (!fragment.networkErrorDialog.isShown()) {
                fragment.networkErrorDialog.show2(fragment.childFragmentManager)
            }

        } else {
            fragment.binding.retry.show()
        }
    }
}
