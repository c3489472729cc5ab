/*
 * Mavericks state for the withdraw list: loaded orders, paging offset, whether more pages exist
 * and whether a request is running.
 */
package com.quadevik.mitevel.payment.withdraw

import com.airbnb.mvrx.MavericksState
import com.quadevik.mitevel.payment.data.PayoutOrderBean

data class WithdrawViewState(val payoutOrders:MutableList<PayoutOrderBean>? = null,
    val offset:Long = 0L,
                             val hasMore:Boolean = true,
                             val isRequest:Boolean = false):MavericksState
