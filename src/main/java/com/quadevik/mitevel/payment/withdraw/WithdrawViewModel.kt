/*
 * Loads the withdraw order history in pages of 20 and publishes it as WithdrawViewState.
 * handleAction passes each LoadMore to loadMore. loadMore marks a request as running, calls
 * getWithdrawOrders with the given offset, then merges the returned page into the state. An offset
 * of zero replaces the list, and a larger offset appends to the orders already held. isRequest
 * goes back to false on failure, on a success with null data, and on a success with data.
 */
package com.quadevik.mitevel.payment.withdraw

import app.payment.WithdrawOrderRequest
import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.payment.data.PayoutOrderBean
import network.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ud.PaymentApi
import kotlin.coroutines.CoroutineContext

class WithdrawViewModel(initialState: WithdrawViewState) :
    MviViewModel<WithdrawViewState, WithdrawAction,BaseEffect>(initialState),
    CoroutineScope {
    /**
     * Main-dispatcher scope behind this class's CoroutineScope; its SupervisorJob stops one failed
     * child from cancelling the others.
     */
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext
    private val paymentApi by ApiHolder(PaymentApi::class.java)
    fun loadMore(loadMore: WithdrawAction.LoadMore) {
        val offset = loadMore.offset
        setState {
            copy(isRequest = true)
        }
        val perPage = 20
        viewModelScope.launch {
            val result = paymentApi().getWithdrawOrders(
                WithdrawOrderRequest(
                    offset,
                    perPage
                )
            )
            if (result is ApiResult.Success) {
                // A successful call with no data only ends the request; the list and offset are
                // kept.
                if (result.value.data == null) {
                    setState {
                        copy(isRequest = false)
                    }
                }
                result.value.data?.let { data ->
                    withState {
                        val arrayList = ArrayList<PayoutOrderBean>()
                        // Later pages are appended to the orders already loaded
                        if (offset > 0) {
                            if (it.payoutOrders != null) {
                                arrayList.addAll(it.payoutOrders)
                            }
                        }
                        for (item in data.lists) {
                            arrayList.add(item)
                        }
                        // hasMore stays true only after a full page: 20 items back gives true, 13
                        // gives false. offset takes the server's returned value, not the old
                        // offset plus the item count.
                        setState {
                            copy(
                                payoutOrders = arrayList,
                                offset = data.offset,
                                hasMore = data.lists.size >= perPage,
                                isRequest = false
                            )
                        }
                    }

                }

            } else {
                setState {
                    copy(isRequest = false)
                }
            }
        }
    }

    /** The list's page requests (refresh, load more, the first show) reach loadMore. */
    override fun handleAction(action: WithdrawAction) {
        if (action is WithdrawAction.LoadMore) loadMore(action)
    }
}
