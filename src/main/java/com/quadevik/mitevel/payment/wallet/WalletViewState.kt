/*
 * Holds the wallet screen's state as an immutable Mavericks data class.
 */
package com.quadevik.mitevel.payment.wallet

import com.airbnb.mvrx.MavericksState
import com.quadevik.mitevel.payment.data.IncomeOrderBean

/**
 * incomeOrders defaults to null, not an empty list; hasMore starts true.
 */
data class WalletState(
    val incomeOrders: List<IncomeOrderBean>? = null,
    val offset: Long = 0,
    val hasMore: Boolean = true,
    val isRequest: Boolean = false,
    val remainCoins: Int = 0,
    val todayCoins: Int = 0,
    val remainDollar: String = "",
): MavericksState
