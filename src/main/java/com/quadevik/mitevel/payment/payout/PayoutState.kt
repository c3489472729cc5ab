/*
 * Immutable Mavericks state with coin balances, a dollar string, the chosen withdraw type, product
 * and phone lists (null until set), and the last withdraw result.
 */
package com.quadevik.mitevel.payment.payout

import com.airbnb.mvrx.MavericksState
import com.quadevik.mitevel.payment.data.PhoneBean
import com.quadevik.mitevel.payment.data.ProductItemBean
import com.quadevik.mitevel.payment.data.WithdrawPaymentType
import app.payment.WithdrawResult

data class PayoutState(
    val timestamp: Long = 0L,
    val isLoading: Boolean = false,
    val remainCoins: Int = 0,
    val todayCoins: Int = 0,
    val remainDollar: String = "",
    val paymentType: WithdrawPaymentType = WithdrawPaymentType.WITHDRAW_TYPE_AIRTIME,
    val productItems: List<ProductItemBean>? = null,
    val phoneBeans: List<PhoneBean>? = null,
    val withdrawResult: WithdrawResult? = null,
    val isFirstTime: Boolean = false
) : MavericksState {
    /**
     * Prints only the balances, products and withdraw result, leaving out the timestamp, loading
     * flag, payment type, phones and first-time flag.
     */
    override fun toString(): String {
        return "PayoutState(remainCoins=$remainCoins, todayCoins=$todayCoins, remainDollar='$remainDollar', " +
                "productItems=$productItems, withdrawResult=$withdrawResult)"
    }
}
