/*
 * Reacts to scrolling on the news list. It toggles the login dialog as the list leaves or returns
 * to the top, and forwards visible positions to the view model state. It also triggers load-more,
 * pauses Glide while moving, and cancels list preloading.
 */
package com.quadevik.mitevel.news.category

import com.airbnb.mvrx.withState
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quadevik.mitevel.news.preload.NewsPreloadWorker
import com.scwang.smart.refresh.layout.constant.RefreshState
import scroll.BaseScrollListener

class NewsScrollListener(
    val fragment: NewsCategoryListFragment
) : BaseScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dy: Int) {
        if (!fragment.isAdded) return
        fragment.binding?.let { binding ->

            val recyclerView = binding.recyclerView
            val hasUp = recyclerView.canScrollVertically(-1)
            // hasPendingLoad makes this run once per departure from the top, not on every scroll
            // event.
            if (hasUp && !fragment.hasPendingLoad){
                fragment.hasPendingLoad = true
                fragment.appService.showLoginDialog(
                    fragment.requireActivity(),
                    false
                )
            }

            //滑到到顶部
            if (!recyclerView.canScrollVertically(-1) && fragment.hasPendingLoad
            ) {
                fragment.hasPendingLoad = false
                fragment.appService.showLoginDialog(
                    fragment.requireActivity(),
                    true
                )
            }
        }
    }

    override fun onItemsVisible(v: ArrayList<*>) {
        withState(fragment.viewModel) { state ->
            NewsCategoryListFragmentInitRecyclerViewScrollListenerOnItemsVisibleClosure1x1(v.filterIsInstance<Int>())(state)
        }
    }

    override fun onAutoLoadMore() {
        val binding =fragment.binding ?: return
        // Skipping while already Loading avoids starting a second load-more.
        if (binding.refreshLayout.state != RefreshState.Loading) {
            binding.refreshLayout.autoLoadMore()
        }
    }


    override fun onGlideScrollState(newState: Int, recyclerView: RecyclerView) {
        // Image loads pause during drags and flings, and resume once the list is idle.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val activity = fragment.activity
            // Glide.with throws for a destroyed activity, so the call is skipped.
            if (activity == null || activity.isDestroyed) {return}
            Glide.with(activity)
                .resumeRequests()
        } else {
            val activity = fragment.activity
            if (activity == null || activity.isDestroyed) return
            Glide.with(activity)
                .pauseRequests()
        }
    }

    override fun onListPreload() {
        // Each list preload callback cancels the work tagged "news_list".
        NewsPreloadWorker.cancelPreload("news_list")
    }
}
