/*
 * Shared base of the message tabs. Subclasses supply the view model and the row mapping, register
 * their row delegates, and then call initView, which wires up the list and the refresh layout.
 * Pull and scroll-end gestures dispatch Refresh or LoadMore to the view model. invalidate redraws
 * from the view model's state: it closes both refresh indicators, allows loading more only while
 * hasMore is true, chooses between spinner, empty view and list, and submits the mapped rows.
 */
package com.quadevik.mitevel.user.message.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.withState
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.ViewClickHelper.throttleClick
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.user.export.data.MessageInfoV2
import com.quadevik.mitevel.user.message.MessageAction.LoadMore
import com.quadevik.mitevel.user.message.MessageAction.Refresh
import com.quadevik.mitevel.user.message.MessageViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import databinding.MessageListBinding
import items.MessageItem
import items.MessageItemDiffCallback

/**
 * One message list of the messages page (system messages, likes): pull to refresh, load older
 * ones at the end, an empty view with a way back.
 */
abstract class MessageListFragment : BaseFragment<MessageListBinding>() {
    abstract val viewModel: MessageViewModel
    protected val listAdapter by lazy { MultiTypeListAdapter(MessageItemDiffCallback()) }

    /** The rows that show [message]. */
    abstract fun row(message: MessageInfoV2): MessageItem

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MessageListBinding =
        MessageListBinding.inflate(inflater, container, false)

    override fun invalidate() = withState(viewModel) { state ->
        binding.refreshLayout.apply {
            finishRefresh()
            finishLoadMore()
            // When hasMore turns false, the load-more gesture is disabled until a later state sets
            // it true again.
            setEnableLoadMore(state.hasMore)
        }
        // The spinner shows only while loading with nothing listed yet; a refresh over existing
        // rows keeps the rows in view.
        if (state.isLoading && listAdapter.getListSize() == 0) {
            binding.progress.show()
        } else {
            binding.progress.hide()
            // The empty view also requires isLoaded, so the empty initial state, before any load,
            // shows neither the spinner nor the empty view.
            if (state.messages.isEmpty() && state.isLoaded) binding.empty.root.show() else binding.empty.root.hide()
        }
        // Rows are rebuilt from state on every invalidate; MessageItemDiffCallback decides which
        // rows actually change.
        listAdapter.submitList(state.messages.map(::row))
    }

    override fun initView() {
        binding.rvMessage.adapter = listAdapter
        binding.rvMessage.layoutManager = LinearLayoutManager(requireContext())
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) = viewModel.dispatch(Refresh)

            override fun onLoadMore(refreshLayout: RefreshLayout) = viewModel.dispatch(LoadMore)
        })
        // The empty view's return text closes the whole activity, not just this tab.
        binding.empty.returnTv.throttleClick(this) { requireActivity().finish() }
    }
}
