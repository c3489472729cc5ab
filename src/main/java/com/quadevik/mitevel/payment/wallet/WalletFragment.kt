package com.quadevik.mitevel.payment.wallet

import router.RouterHelper
import router.navigateTo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import binding.FragmentWalletBinding
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.fenmero.framework.frame.mvi.LarkBaseFragment
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.extensions.gone
import com.fenmero.framework.frame.utils.extensions.visible
import com.fenmero.framework.frame.utils.setThrottledClickListener
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.payment.data.IncomeOrderBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.income.IncomeOrderListener
import app.income.IncomeViewBinder

class WalletFragment : BaseFragment<ViewBinding>(), IncomeOrderListener {
    /**
     * Reading this before injection throws UninitializedPropertyAccessException.
     */
    @Autowired(name = "/login/service")
    lateinit var loginService: LoginService
    private val adapter = MultiTypeListAdapter<IncomeOrderBean>(IncomeOrderDiffCallback(), 2)

    private val viewModel: WalletViewModel by fragmentViewModel()

    private val walletBinding: FragmentWalletBinding
        get() = binding as FragmentWalletBinding

    override fun onIncomeOrderClick(bean: IncomeOrderBean) {

    }

    override fun invalidate() = withState(viewModel) { state ->
        walletBinding.myCoinsValue.text = state.remainCoins.toString()
        // A blank dollar amount hides the tag instead of showing an empty label.
        state.remainDollar.let {
            if (it.isNotBlank()) {
                walletBinding.tvBalanceTag.visible()
                walletBinding.tvBalanceTag.text = it
            } else {
                walletBinding.tvBalanceTag.gone()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the income list from offset 0. Refresh and Retry are dispatched
        // only for a logged-in user.
        viewModel.dispatch(WalletAction.LoadMore(0))
        viewModel.dispatch(WalletAction.Initial)
        if (loginService.isLoggedIn(requireActivity())) {
            viewModel.dispatch(WalletAction.Refresh)
            viewModel.dispatch(WalletAction.Retry)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentWalletBinding.inflate(inflater, container, false)

    override fun initView() {
        LarkBaseFragment.applyImmerseLayout(this, requireActivity().window, walletBinding.topBar)
        walletBinding.backIv.setThrottledClickListener {
            requireActivity().finish()
        }
        adapter.register(IncomeOrderBean::class.java, IncomeViewBinder(this))
        val layoutManager = LinearLayoutManager(requireContext())
        walletBinding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = this@WalletFragment.adapter
        }

        walletBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh restarts the list from offset 0 rather than from the stored
                // offset.
                viewModel.dispatch(WalletAction.Initial)
                viewModel.dispatch(WalletAction.LoadMore(0))
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Paging continues from the offset held in the current state, so each load-more
                // request picks up where the loaded list ends.
                withState(viewModel) { state ->
                    viewModel.dispatch(WalletAction.LoadMore(state.offset))
                }
            }
        })
        // This runs once, just before the first draw, when the recycler view has already been
        // measured.
        OneShotPreDrawListener.add(
            walletBinding.recyclerView,
            RecyclerHeightSyncTask(walletBinding.recyclerView, this)
        )

        walletBinding.tvWithdrawBtn.setThrottledClickListener {
            if (loginService.isLoggedIn(ContextUtils.appContext)) {
                navigateTo("/payment/payout")
            } else {
                // A user who is not logged in goes to login first, with the payout path passed as
                // "extra_to".
                RouterHelper.getInstance().build("/login/main").withString("extra_to", "/payment/payout").navigation()
            }
        }
    }

    override fun observeViewEvents() {
        viewModel.onEach(WalletState::incomeOrders) {
            // A null list means no result has arrived yet, so the progress bar and both views stay
            // as they are.
            val newList = it ?: kotlin.run {
                return@onEach
            }
            // The list has arrived, so the loading indicator is no longer shown
            walletBinding.progressBar.gone()
            walletBinding.progressBar.e()
            if (newList.isNotEmpty()) {
                // The items are copied so the adapter receives a new list instance rather than the
                // state's own list.
                val list = ArrayList<IncomeOrderBean>()
                list.addAll(newList)

                adapter.submitList(list)
                walletBinding.refreshLayout.visibility = View.VISIBLE
                walletBinding.emptyErrorView.visibility = View.GONE
            } else {
                walletBinding.apply {
                    // INVISIBLE rather than GONE keeps the refresh layout's space in the layout
                    // while the empty view is shown.
                    refreshLayout.visibility = View.INVISIBLE
                    emptyErrorView.visibility = View.VISIBLE
                    emptyErrorView.setImageSize(120f, 103f)
                    emptyErrorView.setErrorTextStyle(
                        30f,
                        20f,
                        com.quadevik.mitevel.base.R.color.color_black
                    )
                    emptyErrorView.setEmptyState(
                        com.quadevik.mitevel.base.R.mipmap.ic_common_list_empty,
                        com.quadevik.mitevel.base.R.string.income_list_empty
                    )
                }
            }
        }
        // Pass the hasMore flag on to the refresh layout
        viewModel.onEach(
            WalletState::hasMore,
            UniqueOnly("income_list_is_request_$this")
        ) {
            walletBinding.refreshLayout.z(it)
        }
        // Reset the refresh layout whenever the request state changes
        viewModel.onEach(
            WalletState::isRequest,
            UniqueOnly("income_list_is_request_$this")
        ) {
            walletBinding.refreshLayout.r()
            walletBinding.refreshLayout.p()
        }
    }
}
