/*
 * Turns SmartRefreshLayout refresh and load-more gestures into VideoListAction loads dispatched to
 * the fragment's viewModel. An empty categoryId selects Load; any other id selects LoadCategory
 * with that id. Load-more continues paging from the current state. Refresh restarts at page 1 with
 * an empty recId, after first tidying the loading views, warning when offline and reporting
 * exposure.
 */
package com.quadevik.mitevel.video.category

import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayoutApi
import com.fenmero.framework.frame.utils.extensions.hide
import com.quadevik.mitevel.base.network.NetworkUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import video.CategoryConstants
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener
import com.airbnb.mvrx.withState
import tracking.ExposureTracker

class VideoCategoryListFragmentInitRefreshClosure(
    private val fragment: VideoCategoryListFragment
) : RefreshLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayoutApi) {
        // 取当前 state，按其分页参数加载下一页
        withState(fragment.viewModel) { currentState ->
            val currentPage = currentState.page ?: 1
            // A null page counts as 1, so the first load-more asks for page 2, and after page 3 it
            // asks for page 4. recId is carried over from the state.
            val page = currentPage + 1
            val realRefresh = false

            if (fragment.categoryId == "") {
                fragment.viewModel.dispatch(
                    VideoListAction.Load(
                        currentState.recId,
                        page,
                        realRefresh
                    )
                )
            } else {
                fragment.viewModel.dispatch(
                    VideoListAction.LoadCategory(
                        currentState.recId,
                        page,
                        fragment.categoryId,
                        realRefresh
                    )
                )
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayoutApi) {
        if (fragment.adapter.itemCount <= 0) {
            fragment.binding.retry.hide()
            fragment.binding.progress.apply {
                visibility = View.GONE
                cancelAnimation()
            }
        }

        // isAdded is checked first because requireContext throws on a detached fragment. The
        // dialog is shown only when it is not already up, so repeated offline refreshes do not
        // show it twice.
        if (fragment.isAdded && !NetworkUtils.isNetworkAvailable(fragment.requireContext())) {
            if (!fragment.networkErrorDialog.isShown()) {
                fragment.networkErrorDialog.show2(fragment.childFragmentManager)
            }
        }

        // 上报曝光
        ExposureTracker.Reporter.report()

        // 执行刷新逻辑
        val realRefresh = true
        // The refresh is dispatched even when offline.
        if (fragment.categoryId == "") {
            fragment.viewModel.dispatch(
                VideoListAction.Load(
                    "",
                    1,
                    realRefresh
                )
            )
        } else {
            fragment.viewModel.dispatch(
                VideoListAction.LoadCategory(
                    "",
                    1,
                    fragment.categoryId,
                    realRefresh
                )
            )
        }

        // 处理 ALL 类别的通知
        val category = fragment.category
        // Only the ALL category tells the parent that a refresh happened, through the
        // "extra_refresh" fragment result.
        if (category == CategoryConstants.ALL) {
            // parentFragmentManager throws IllegalStateException when the fragment has no manager.
            // The exception is swallowed so that the refresh still completes.
            try {
                fragment.parentFragmentManager.setFragmentResult("extra_refresh", Bundle().apply {
                    putBoolean("extra_refresh", true)
                })
            } catch (e: IllegalStateException) {
                // ignored
            }
        }
    }
}
