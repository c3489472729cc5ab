/*
 * Handles pull-to-refresh and load-more on the category list. Both paths pick a request from the
 * category: special categories use the headline list, the top category (sent as an empty string)
 * uses the for-you list, and any other category uses the category news list. Load-more reads the
 * current state for the next page and the recommendation id. Refresh always restarts at page 1
 * with an empty id and also reloads the top stories. Each path reports its own stat event.
 */
package com.quadevik.mitevel.news.category

import android.os.Bundle
import android.view.View
import com.fenmero.framework.frame.utils.extensions.hide
import com.quadevik.mitevel.base.network.NetworkUtils
import com.quadevik.mitevel.news.stat.NewsStatEvent
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.airbnb.mvrx.withState
import app.news.ContentParser
import bindings.NewsCategoryBinding as NewsCategoryListBinding
import mitevel.store.AppPrefs.Timing

class NewsCategoryListFragmentInitRefreshClosure1x1(
    val binding: NewsCategoryListBinding, val fragment: NewsCategoryListFragment
) : com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {

        fragment.viewModel.readState { state ->
            Timing.startTiming("news_list")
            // A null page counts as 1, so the first load-more asks for page 2, and page 3 moves to
            // 4.
            val page = (state.page ?: 1) + 1
            // The top category becomes an empty string, which takes the for-you branch unless
            // isSpecialCategory accepts it.
            val cat = if (fragment.category == ContentParser.TOP_CATEGORY) "" else fragment.category

            if (ContentParser.isSpecialCategory(cat)) {
                fragment.viewModel.dispatch(
                    NewsCategoryAction.GetHeadlineList(
                        state.recId,
                        page,
                        isRefresh = false,
                        isForce = false
                    )
                )
            } else if(cat == ""){
                fragment.viewModel.dispatch(
                    NewsCategoryAction.GetForYouList(
                        state.recId,
                        page,
                        isRefresh = false
                    )
                )
            }else{
                fragment.viewModel.dispatch(
                    NewsCategoryAction.GetNewsList(
                        state.recId,
                        cat,
                        page, isRefresh = false
                    )
                )
            }
        }

        // This is reported without waiting for the requested page to arrive.
        NewsStatEvent(NewsStatEvent.Action.LOAD_MORE).report()
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        Timing.startTiming("news_list")

        // requireActivity throws once the fragment is detached, so the login dialog is only
        // offered while it is added.
        if (fragment.isAdded) {
            fragment.appService.showLoginDialog(fragment.requireActivity(), false)
        }

        /**
         * adapter为空时先隐藏重试按钮并停止加载动画
         */
        if(fragment.adapter.itemCount <= 0) {
            binding.retry.hide()
            binding.progress.visibility = View.GONE
            binding.progress.cancelAnimation()
        }
        // When offline the dialog is shown once, and the requests below are still dispatched.
        if (!NetworkUtils.isNetworkAvailable(fragment.requireContext())) {
            if (!fragment.dialog.isShown()) {
                fragment.dialog.show2(fragment.childFragmentManager)
            }
        }

        val cat = if (fragment.category == ContentParser.TOP_CATEGORY) "" else fragment.category
        if (ContentParser.isSpecialCategory(cat)) {
            fragment.viewModel.dispatch(
                NewsCategoryAction.GetHeadlineList(
                    "",
                    page = 1,
                    isForce = true,
                    isRefresh = true
                )
            )
        } else if(cat == ""){
            // Top stories are requested before the list and skip the cache on refresh.
            fragment.viewModel.dispatch(NewsCategoryAction.GetForYouTopList(useCache = false))
            fragment.viewModel.dispatch(NewsCategoryAction.GetForYouList("", page = 1, isRefresh = true))
        } else {
            fragment.viewModel.dispatch(NewsCategoryAction.GetNewsCategoryTopList(category = cat, force = true))
            fragment.viewModel.dispatch(
                NewsCategoryAction.GetNewsList(
                    "",
                    cat,
                    page = 1, isRefresh = true
                )
            )
        }

        if (fragment.category == ContentParser.TOP_CATEGORY) {
            try {
                // This tells the parent that the top feed refreshed. parentFragmentManager throws
                // IllegalStateException when there is no manager, and that case is ignored.
                fragment.parentFragmentManager.setFragmentResult("extra_refresh", Bundle().apply {
                    putBoolean("extra_refresh", true)
                })
            } catch (e: IllegalStateException) {

            }
        }

        NewsStatEvent(NewsStatEvent.Action.REFRESH).report()
    }

}
