/*
 * Shows a wallet-balance row and a product list in one RecyclerView and runs the withdrawal flow
 * from them. The list is rebuilt in invalidate from PayoutViewModel state, and onResume checks
 * login and then reloads that state by dispatching actions. Tapping a product goes through a
 * remote-config check and a closure on the current state, which hands control back through the
 * PayoutCallback methods. Those methods open either a bind-phone dialog or a withdraw dialog.
 * Confirming dispatches a WithdrawAction, and observeViewEvents reports the withdrawResult as a
 * success dialog or a failure toast.
 */
package com.quadevik.mitevel.payment.payout

import router.navigateTo
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import mitevel.payout.ui.ProductListAdapter
import mitevel.payout.ui.WalletBalanceAdapter
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.payment.data.PhoneBean
import com.quadevik.mitevel.payment.data.ProductItemBean
import com.quadevik.mitevel.payment.dialog.BindPhoneDialog
import com.quadevik.mitevel.payment.dialog.WithdrawDialog
import com.quadevik.mitevel.payment.dialog.WithdrawSuccessDialog
import com.quadevik.mitevel.payment.export.stat.PaymentStatEvent
import adconfig.RemoteConfigImpl
import databinding.FragmentPayoutBinding
import app.payment.CoinData
import app.payment.DiffableItem
import app.payment.DiffableItemCallback
import app.payment.ProductData
import mitevel.store.AppPrefs
import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.payment.repository.PaymentLocalStorage
import toast.ToastUtils

/**
 * Payout page, using PayoutViewModel for state management.
 */
class PayoutFragment : BaseFragment<FragmentPayoutBinding>(), PayoutCallback {

    /**
     * ARouter injects this under the path "/login/service"; because it is lateinit, reading it in
     * onResume before injection throws.
     */
    @Autowired(name = "/login/service")
    lateinit var loginService: LoginService

    private val viewModel: PayoutViewModel by fragmentViewModel()

    /** The payout view model, for the withdraw-click closure. */
    fun bindPhoneViewModel(): PayoutViewModel = viewModel
    /**
     * A single adapter holds both row types, CoinData and ProductData, each mapped to its own row
     * adapter in initView.
     */
    private val adapter = MultiTypeListAdapter<DiffableItem>(DiffableItemCallback())
    /**
     * Created on first success and reused for every later success, with only its coinText changed
     * each time.
     */
    private val withdrawSuccessDialog by lazy { WithdrawSuccessDialog() }

    /**
     * The !! throws when binding is null, so this is only usable while the fragment's view exists.
     */
    private val vb: FragmentPayoutBinding
        get() = binding!! as FragmentPayoutBinding

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentPayoutBinding {
        return FragmentPayoutBinding.inflate(inflater, parent, false)
    }


    override fun initView() {
        applyImmerseLayout(this, requireActivity().window, vb.topBar)
        vb.aboutIv.setThrottledClickListener { navigateTo("/task/help") }
        vb.backIv.setThrottledClickListener { requireActivity().finish() }
        vb.retry.setOnClickListener { reloadPayoutState() }

        adapter.register(CoinData::class.java, WalletBalanceAdapter())
        // The product row adapter gets this fragment as its PayoutCallback, which is how product
        // taps reach selectProduct.
        adapter.register(ProductData::class.java, ProductListAdapter(this@PayoutFragment))

        vb.recyclerView.adapter = adapter
        vb.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, rows swap in place when a rebuilt list is submitted.
        vb.recyclerView.itemAnimator = null
    }

    private fun reloadPayoutState() {
        vb.retry.hide()
        // The spinner appears only when the list is empty, so already listed rows stay visible
        // during a reload.
        if (adapter.getListSize() <= 0) {
            vb.progressBar.show()
        }
        // The reload is carried out only by these three actions, sent in this fixed order; the
        // state they produce comes back through invalidate.
        viewModel.dispatch(BindPhoneAction.DismissAction)
        viewModel.dispatch(BindPhoneAction.IdleAction)
        viewModel.dispatch(BindPhoneAction.ConfirmAction)
    }

    override fun onResume() {
        super.onResume()
        // A logged-out user closes the screen before any reload is dispatched.
        if (!loginService.isLoggedIn(ContextUtils.getAppContext())) {
            requireActivity().finish()
            return
        }
        reloadPayoutState()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun observeViewEvents() {
        // UniqueOnly, keyed with this instance's string, keeps a withdrawResult that was already
        // delivered from being delivered again when the subscription restarts.
        viewModel.onEach(PayoutState::withdrawResult, UniqueOnly("withdraw_result_$this")) { result ->
            cancelJob()
            if (result != null) {
                val orderBean = result.result
                // A non-null withdrawResult whose result is null is handled as a failure.
                if (orderBean != null) {
                    val event = PaymentStatEvent(CommonEventValue.Action.CLICK)
                    event.btn.set(PaymentStatEvent.Btn.WITHDRAWAL)
                    event.content("payout_success")
                    event.report()

                    AppPrefs().isCashOut = true
                    // For example, symbol "$" and money 1.5 give "$1.5".
                    val amount = "${orderBean.paymentCurrencySymbol}${orderBean.paymentMoney}"
                    val dialog = withdrawSuccessDialog
                    dialog.coinText = amount
                    withdrawSuccessDialog.show2(parentFragmentManager)
                    // After the success dialog opens, the flow is reset by sending Idle and then
                    // Dismiss.
                    viewModel.dispatch(BindPhoneAction.IdleAction)
                    viewModel.dispatch(BindPhoneAction.DismissAction)
                } else {
                    val event = PaymentStatEvent(CommonEventValue.Action.CLICK)
                    event.btn.set(PaymentStatEvent.Btn.WITHDRAWAL)
                    event.content("payout_failure")
                    event.report()
                    ToastUtils.makeToast(
                        3000,
                        activity,
                        getString(R.string.withdraw_error)
                    ).show()
                }
            }
        }
    }

    override fun selectProduct(productData: ProductItemBean) {
        // While this remote flag is set, every withdrawal is refused with a maintenance toast.
        if (RemoteConfigImpl.disableWithdraw) {
            ToastUtils.makeText(requireContext(), R.string.withdraw_maintenance, 3000)
                .show()
            return

        }
        // The closure reads the current state, and this fragment is passed in as its callback.
        withState(viewModel, PayoutFragmentOnWithdrawActionClosure(productData, this))
    }

    override fun showPhoneList(item: ProductItemBean, phones: List<PhoneBean>) {
        // With no stored phones the bind dialog opens with no phone filled in.
        if (phones.isEmpty()) {
            val event = PaymentStatEvent(CommonEventValue.Action.CLICK)
            event.btn.set(PaymentStatEvent.Btn.WITHDRAWAL)
            event.content("not_local_bind_phones")
            event.report()
            showBindPhoneDialog(item, null)
            return
         }
        // Only the first stored phone is used for the withdrawal.
        gotoWithdraw(item, phones[0])
    }

    override fun dismiss() {
        cancelJob()
        ToastUtils.makeText(requireContext(), R.string.withdraw_error, 1000).show()
    }

    /**
     * The balance row always comes first. A product row is added only when productItems is
     * non-empty; otherwise the retry button shows. For example, an empty productItems gives a
     * one-row list and a visible retry button.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            vb.progressBar.hide()
            val listItems = mutableListOf<DiffableItem>()
            listItems += CoinData(state.remainCoins, state.todayCoins, state.remainDollar)
            val data = state.productItems
            if (!data.isNullOrEmpty()) {
                listItems += ProductData(state.remainCoins, state.paymentType, data)
                vb.retry.hide()
            } else {
                vb.retry.show()
            }
            // DiffableItemCallback decides which rows changed between submissions.
            adapter.submitList(listItems)
        }
    }

    private fun gotoWithdraw(item: ProductItemBean, phone: PhoneBean) {
        // The loading dialog is shown only when no job is pending.
        if (pendingJob == null) {
            showLoadingDialog()
        }
        val dialog = WithdrawDialog()
        dialog.productItem = item
        dialog.phoneInfo = phone
        // Submitting reopens binding with the current phone, so the user can change the number
        // before withdrawing.
        dialog.onSubmitListener = {
                showBindPhoneDialog(item, phone)
            }
        dialog.onCancelListener = {
                val event = PaymentStatEvent(CommonEventValue.Action.CLICK)
                event.btn.set(PaymentStatEvent.Btn.WITHDRAWAL)
                event.merchantId(phone.ID)
                event.skuId(item.skuID)
                event.content("cancel_payout")
                event.report()
                cancelJob()
            }
        // The withdrawal is identified by skuID and phone ID, and its outcome arrives through the
        // withdrawResult subscription.
        dialog.onConfirmListener = {
                viewModel.dispatch(BindPhoneAction.WithdrawAction(item.skuID, phone.ID))
                val event = PaymentStatEvent(CommonEventValue.Action.CLICK)
                event.btn.set(PaymentStatEvent.Btn.WITHDRAWAL)
                event.merchantId(phone.ID)
                event.skuId(item.skuID)
                event.content("confirm_payout")
                event.report()
            }
        dialog.show2(parentFragmentManager)
    }

    private fun showBindPhoneDialog(item: ProductItemBean, phone: PhoneBean?) {
        cancelJob()
        val dialog = BindPhoneDialog()
        dialog.phoneBean = phone
        // On success the stored phone list is overwritten with a JSON array holding only the new
        // phone, and the withdraw dialog then opens for that phone.
        dialog.onBindSuccess = { id, phoneCode, phoneNumber ->
            val listBeans = ArrayList<PhoneBean>()
            val bean = PhoneBean(id, phoneCode, phoneNumber)
            listBeans.add(bean)
            PaymentLocalStorage().localBindPhones = getGson().toJson(listBeans)
            val event = PaymentStatEvent(CommonEventValue.Action.CLICK)
            event.btn.set(PaymentStatEvent.Btn.WITHDRAWAL)
            event.content("bind_phone_success")
            event.report()
            gotoWithdraw(item, bean)
        }
        dialog.show2(parentFragmentManager)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
