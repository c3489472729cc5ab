/*
 * Shows a paged list of payout orders driven by WithdrawViewModel. The back button finishes the
 * hosting activity. Pull-to-refresh and each visibility change dispatch WithdrawAction.LoadMore
 * with offset 0, while load-more passes the offset held in the view state. The fragment then
 * reacts to state fields: payoutOrders either fills the adapter or shows the empty view, hasMore
 * turns load-more on or off, and isRequest ends the refresh indicators. initView registers the
 * item binder on the adapter, so rows can be bound once orders arrive.
 */
package com.quadevik.mitevel.payment.withdraw

import com.airbnb.mvrx.RedeliverOnStart
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.payment.data.PayoutOrderBean
import com.quadevik.mitevel.base.ui.CommonEmptyErrorView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import databinding.FragmentWithdrawBinding
import payoutitem.OnPayoutOrderClickListener
import payoutitem.PayoutOrderItemBinder

class WithdrawListFragment : BaseFragment<FragmentWithdrawBinding>(), OnPayoutOrderClickListener {
    val viewModel: WithdrawViewModel by fragmentViewModel()
    /**
     * Rows are compared through PayoutOrderDiffCallback, so a resubmitted list updates only the
     * changed rows.
     */
    private val adapter = MultiTypeListAdapter<PayoutOrderBean>(PayoutOrderDiffCallback())

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentWithdrawBinding {
        return FragmentWithdrawBinding.inflate(inflater, group, false)
    }

    override fun initView() {
        applyImmerseLayout(this, requireActivity().window, binding.topBar)
        binding.backIv.setThrottledClickListener {
            requireActivity().finish()
        }
        // Each PayoutOrderBean row is bound by PayoutOrderItemBinder, which receives this fragment
        // as its click listener.
        adapter.register(PayoutOrderBean::class.java,
                PayoutOrderItemBinder(this))
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load more: continue from the offset kept in the current state
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                withState(viewModel) { state ->
                    viewModel.dispatch(WithdrawAction.LoadMore(state.offset))
                }
            }

            // Refresh: start again from the first page
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.dispatch(WithdrawAction.LoadMore(0))
            }
        })
        // ResizeRunnable is run once, just before the RecyclerView's first draw, and then the
        // listener is removed.
        OneShotPreDrawListener.add(binding.recyclerView, ResizeRunnable(
                binding.recyclerView,
                this))
    }

    /**
     * Shows the progress bar and requests the first page whenever visibility changes, whichever
     * way the flag goes.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        binding.progressBar.setVisibility(View.VISIBLE)
        viewModel.dispatch(WithdrawAction.LoadMore(0))
    }

    override fun observeViewEvents() {
        // RedeliverOnStart hands the current list to this block again when the fragment restarts.
        // A null list means nothing has been loaded yet, so the progress bar stays visible.
        viewModel.onEach(WithdrawViewState::payoutOrders, RedeliverOnStart) {
            it?.let {
                binding.progressBar.setVisibility(View.GONE)
                if (it.isNotEmpty()) {
                    // The adapter is given a new list instance rather than the state's own list.
                    val list = ArrayList<PayoutOrderBean>()
                    list.addAll(it)
                    adapter.submitList(list)
                    binding.refreshLayout.setVisibility(View.VISIBLE)
                    binding.emptyErrorView.setVisibility(View.GONE)
                } else {
                    // INVISIBLE hides the list but keeps its layout space, so the empty view is
                    // shown without the layout shifting.
                    binding.refreshLayout.setVisibility(View.INVISIBLE)
                    binding.emptyErrorView.setVisibility(View.VISIBLE)
                    binding.emptyErrorView.setImageSize(240f, 170f)
                    binding.emptyErrorView.setErrorTextStyle(24f, 11f, com.quadevik.mitevel.base.R.color.color_8C8C8C)
                    CommonEmptyErrorView.setEmptyState(binding.emptyErrorView, com.quadevik.mitevel.base.R.mipmap.ic_order_empty, com.quadevik.mitevel.base.R.string.withdraw_list_empty)
                }
            }
        }
        // While hasMore is false, the load-more gesture is disabled, so onLoadMore is not
        // triggered past the last page.
        viewModel.onEach(WithdrawViewState::hasMore, UniqueOnly("income_list_is_request_$this")) {
            binding.refreshLayout.setEnableLoadMore(it)
        }
        // Any change of the request flag ends the running refresh and load-more indicators
        viewModel.onEach(WithdrawViewState::isRequest, UniqueOnly("income_list_is_request_$this")) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun onPayoutOrderClick(bean: PayoutOrderBean) {
    }
}
