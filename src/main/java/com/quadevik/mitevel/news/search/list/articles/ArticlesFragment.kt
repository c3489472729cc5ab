/*
 * Shows a refreshable list of News search results driven by an MvRx view model. onViewsReady binds
 * the search argument, routes refresh and load-more gestures to view model actions, and listens
 * for tab-click results from the parent fragment manager. Every state change then runs invalidate,
 * which switches the progress, failure and load-more views and submits the list. The view model's
 * hasMore flag is shared state that this fragment also clears.
 */
package com.quadevik.mitevel.news.search.list.articles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.extensions.hideView
import com.fenmero.framework.frame.utils.extensions.visibleView
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener as throttleFirstDebounce
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.search.delegate.NewsDiffCallback
import com.quadevik.mitevel.news.search.list.SearchAction
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.viewbinding.ViewBinding
import bindings.ArticlesBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener

class ArticlesFragment : BaseFragment<ArticlesBinding>() {

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ArticlesBinding {
        return ArticlesBinding.inflate(inflater, group, false)
    }

    override fun onViewsReady() {
        // Starts the view model on the search string passed in this fragment's arguments.
        viewModel.handleAction(SearchAction.BindSearch(search))
        binding.refreshLayout.apply {
            setOnRefreshLoadMoreListener(object : RefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.handleAction(SearchAction.Refresh)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.handleAction(SearchAction.Reset)
                }
            })
            // Load-more starts disabled; invalidate turns it on or off from state.isNext.
            setEnableLoadMore(false)
        }
        // Retry goes through the refresh layout, so autoRefresh shows the header and fires
        // onRefresh, which dispatches Refresh.
        binding.failedLayout.retryTv.throttleFirstDebounce {
            binding.refreshLayout.apply {
                autoRefresh()
            }
        }
        // The News delegate must be registered before any list reaches the adapter through
        // submitList.
        adapter.register(News::class.java, SearchNewsListAdapter())
        binding.recyclerView.apply {
            adapter = this@ArticlesFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // The listener is tied to this fragment's lifecycle. It rebinds only for position 0 with a
        // non-empty search, so position 1, or position 0 with an empty string, is ignored.
        parentFragmentManager.setFragmentResultListener(
            "key_tab_news_click",
            this@ArticlesFragment,
            object : FragmentResultListener {
                override fun onFragmentResult(requestKey: String, data: Bundle) {
                    when (requestKey) {
                        "key_tab_news_click" -> {
                            val position = data.getInt("position")
                            val search = data.getString("search")
                            if (position == 0) {
                                if (search != null && search.isNotEmpty()) {
                                    viewModel.handleAction(SearchAction.BindSearch(search))
                                }
                            }
                        }
                    }
                }
            })
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            viewModel.handleAction(SearchAction.Refresh)
        }
    }

    override fun invalidate() = withState(viewModel) { state ->
        val isRequest = state.isRequest
        val list = state.news
        val showError = state.showError
        // The refresh and load-more indicators stop once no request is running.
        if (!isRequest) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // The spinner appears only while loading with nothing shown. Once items exist, a reload
        // keeps the list and uses the refresh header instead.
        if (isRequest && list.isEmpty()) {
            binding.failedLayout.root.hideView()
            binding.progress.visibleView()
            binding.progress.playAnimation()
        } else {
            binding.progress.apply {
                cancelAnimation()
                hideView()
            }
            // The failure view needs both an error and an empty list, so an error over existing
            // items leaves them visible.
            if (showError && list.isEmpty()) {
                binding.failedLayout.root.visibleView()
            } else {
                binding.failedLayout.root.hideView()
            }
        }
        // Empty result without an error: ask the parent once to switch tabs
        if (!showError) {
            if (viewModel.hasMore && list.isEmpty() && viewModel.isLoading) {
                // Clearing hasMore stops later state updates from sending the switch-tab result
                // again until the view model sets it back.
                viewModel.hasMore = false
                parentFragmentManager.setFragmentResult("key_switch_tab", Bundle())
            }
        }
        binding.refreshLayout.setEnableLoadMore(state.isNext)
        adapter.submitList(list)
        // Unit makes the withState block return Unit, matching invalidate's return type.
        Unit
    }

    /**
     * Read lazily from the fragment arguments, so it can only be accessed after arguments are set.
     */
    private val search: String by args()
    val viewModel: SearchNewsListViewModel by fragmentViewModel()
    private val adapter = MultiTypeListAdapter<News>(NewsDiffCallback())
}
