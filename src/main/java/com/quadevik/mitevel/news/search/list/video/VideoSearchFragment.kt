/*
 * Shows video search results in a pull-to-refresh list and draws each change of
 * SearchVideoListState in invalidate. The query comes in as a fragment argument and is bound to
 * the view model when the views are ready. The parent page can bind a new query later through a
 * fragment result. Pulling down sends Refresh, loading more sends Reset, and becoming visible also
 * sends Refresh.
 */
package com.quadevik.mitevel.news.search.list.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener as throttleClick
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.news.search.delegate.SearchItemDiffCallback
import com.quadevik.mitevel.news.search.list.SearchAction
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import bindings.VideoSearchBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import videomodel.VideoItem

class VideoSearchFragment : BaseFragment<VideoSearchBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VideoSearchBinding =
        VideoSearchBinding.inflate(inflater, container, false)

    private val search: String by args()
    val viewModel: SearchVideoListViewModel by fragmentViewModel(SearchVideoListViewModel::class)
    /**
     * Diffing uses SearchItemDiffCallback, so submitList only updates the rows that changed.
     */
    private val adapter = MultiTypeListAdapter<VideoItem>(SearchItemDiffCallback())

    override fun onViewsReady() {
        viewModel.dispatch(SearchAction.BindSearch(search))
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.dispatch(SearchAction.Refresh)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.dispatch(SearchAction.Reset)
            }
        })
        // Load more stays off until invalidate turns it on from state.isNext.
        binding.refreshLayout.setEnableLoadMore(false)
        // autoRefresh ends up in onRefresh, so a retry is just a Refresh action.
        binding.failedLayout.retryTv.throttleClick { binding.refreshLayout.autoRefresh() }

        adapter.apply {
            register(VideoItem::class.java, VideoSearchItemBinder())
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // A click on the video tab of the parent page re-binds the current query
        parentFragmentManager.setFragmentResultListener(
            KeyTabVideoClick,
            this
        ) { requestKey: String, bundle: Bundle ->
            if (requestKey != KeyTabVideoClick) return@setFragmentResultListener
            val position = bundle.getInt(KeyPosition)
            val query = bundle.getString(KeySearch)
            // Only tab position 1 with a non-empty query rebinds; a null or empty "search" value,
            // or any other position, is ignored.
            if (position == 1 && !query.isNullOrEmpty()) {
                viewModel.dispatch(SearchAction.BindSearch(query))
            }
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Runs a new search each time the fragment becomes visible, not only the first time.
        if (visible) viewModel.dispatch(SearchAction.Refresh)
    }

    override fun invalidate() = withState(viewModel) { state ->
        val isRequest = state.isRequest
        // The refresh and load-more indicators are stopped only once no request is pending.
        if (!isRequest) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        val videos = state.videos
        // The full-screen progress shows only on a first load with no videos. When videos already
        // exist, the list stays visible and the pull indicator shows the request instead.
        if (isRequest && videos.isEmpty()) {
            binding.failedLayout.root.hide()
            binding.progress.show()
            binding.progress.playAnimation()
        } else {
            binding.progress.cancelAnimation()
            binding.progress.hide()
            // The error view appears only when nothing is listed, so a failed load-more keeps the
            // videos already shown.
            if (state.showError && videos.isEmpty()) {
                binding.failedLayout.root.show()
            } else {
                binding.failedLayout.root.hide()
            }
        }
        binding.refreshLayout.setEnableLoadMore(state.isNext)
        adapter.submitList(videos)
    }
}

/**
 * These keys must match the ones the parent page uses when it sets the fragment result.
 */
private const val KeyTabVideoClick = "key_tab_video_click"
private const val KeyPosition = "position"
private const val KeySearch = "search"
