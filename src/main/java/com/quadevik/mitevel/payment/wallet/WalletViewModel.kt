/*
 * Drives the wallet screen by turning each WalletAction into WalletState updates or cached payment
 * data. Balances are shown first from UserService's cached info, then refreshed from
 * UserPaymentRepository, which writes the result back to UserService. Bound phones and product
 * lists come from PaymentApi and are stored as JSON strings in PaymentLocalStorage without
 * changing state. Income orders are paged 20 at a time, and the offset decides whether a page
 * replaces or extends the list.
 */
package com.quadevik.mitevel.payment.wallet

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmero.framework.frame.mvi.MviViewModel
import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.payment.data.IncomeOrderBean
import com.quadevik.mitevel.payment.data.ProductItemBean
import com.quadevik.mitevel.payment.data.WithdrawPaymentType
import com.quadevik.mitevel.payment.repository.PaymentLocalStorage
import com.quadevik.mitevel.payment.repository.UserPaymentRepository
import com.quadevik.mitevel.user.export.UserService
import network.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import ud.PaymentApi
import app.payment.IncomeRequest
import kotlinx.coroutines.SupervisorJob

class WalletViewModel constructor(initialState: WalletState) :
    MviViewModel<WalletState, WalletAction, BaseEffect>(initialState), CoroutineScope {

    /**
     * SupervisorJob keeps one failed child from cancelling the others. This scope backs
     * coroutineContext, but the action handlers below launch in viewModelScope instead.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Looks up the UserService implementation through ARouter by its interface when the ViewModel
     * is built.
     */
    private val userService: UserService = ARouter.getInstance().navigation(UserService::class.java)

    // Provides the API service lazily as a function.
    private val paymentApi by ApiHolder(PaymentApi::class.java)
    /**
     * Built on first use, so a ViewModel that never loads wallet info never creates the
     * repository.
     */
    private val userPaymentRepository by lazy { UserPaymentRepository() }

    override val coroutineContext: CoroutineContext
        get() = ioScope.coroutineContext

    override fun handleAction(action: WalletAction) {
        when (action) {
            is WalletAction.Retry -> {
                // Failed or empty responses are ignored, so any phone list stored earlier stays in
                // place.
                viewModelScope.launch(Dispatchers.IO) {
                    val response = paymentApi().getBindPhoneList()
                    if (response is ApiResult.Success) {
                        response.value.data?.phones?.let {
                            PaymentLocalStorage().localBindPhones = getGson().toJson(it)
                        }
                    }
                }
            }
            is WalletAction.Initial -> {
                // Shows cached balances at once, before the network call below returns. With no
                // cached info, the state keeps its initial values.
                userService.getWalletInfo()?.let {
                    setState { copy(remainCoins = it.remainCoins,todayCoins = it.todayCoins,remainDollar = it.remainDollar) }
                }
                viewModelScope.launch(Dispatchers.IO) {
                    userPaymentRepository.fetchWalletInfo()?.let {
                        // Saves the fresh info to UserService first, so the next Initial starts
                        // from it, and then updates the three balance fields.
                        userService.setWalletInfo(it)
                        setState { copy(
                            remainCoins = it.remainCoins,
                            todayCoins = it.todayCoins,
                            remainDollar = it.remainDollar
                        ) }
                    }
                }
            }
            is WalletAction.Refresh -> {
                viewModelScope.launch(Dispatchers.IO) {
                    when (val response = paymentApi().getProductLists()) {
                        is ApiResult.Success -> {
                            response.value.data?.products?.let {
                                // Caches the whole products object as JSON. The airtime entry is
                                // then read as a JSON array, and each element is parsed into a
                                // ProductItemBean.
                                PaymentLocalStorage().localProducts = getGson().toJson(it)
                                it.get(WithdrawPaymentType.WITHDRAW_TYPE_AIRTIME.type)?.let {
                                    val products = mutableListOf<ProductItemBean>()
                                    val items = it.asJsonArray
                                    for (item in items) {
                                        products.add(getGson().fromJson(item, ProductItemBean::class.java))
                                    }
                                }

                            }
                        }
                        else -> {}
                    }
                }
            }
            is WalletAction.LoadMore -> {
                val offset = action.offset
                val orderRequestCount = 20
                // isRequest is set before the launch and cleared on both the success and failure
                // paths, so it is true only while a page is loading.
                setState { copy(isRequest = true) }
                viewModelScope.launch {
                    val response = paymentApi().getIncomes(IncomeRequest(offset, orderRequestCount))
                    if (response is ApiResult.Success && response.value.data != null) {
                        response.value.data?.let { incomesResult ->
                            withState { state ->
                                val orders = mutableListOf<IncomeOrderBean>()
                                // An offset of 0 starts a fresh list and drops the existing
                                // orders. Any positive offset appends the new page to them.
                                if (offset > 0) {
                                    state.incomeOrders?.let {
                                        orders.addAll(it)
                                    }
                                }
                                incomesResult.lists.forEach {
                                    orders.add(it)
                                }
                                // hasMore compares the page size with the requested 20: a page of
                                // 20 gives true and a page of 15 gives false. The stored offset is
                                // the one the server returns.
                                setState {
                                    copy(
                                        incomeOrders = orders,
                                        offset = incomesResult.offset,
                                        hasMore = incomesResult.lists.size >= orderRequestCount,
                                        isRequest = false
                                    )
                                }
                            }
                        }
                    } else {
                        // A failed call or null data clears the loading flag but keeps the current
                        // orders, offset and hasMore.
                        setState { copy(isRequest = false) }
                    }
                }
            }
        }
    }
}
