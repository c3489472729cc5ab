/*
 * Wraps an optional PayoutOrderBean, which is null when none is set.
 */
package app.payment

import com.quadevik.mitevel.payment.data.PayoutOrderBean

data class WithdrawResult(
    val result: PayoutOrderBean? = null)
