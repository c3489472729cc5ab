/*
 * Property reference to PayoutState.withdrawResult. Its get casts the receiver to PayoutState, so
 * any other receiver type throws ClassCastException.
 */
package com.quadevik.mitevel.payment.payout

import kotlin.jvm.internal.PropertyReference1Impl

internal object PayoutFragmentObserveViewEventsClosure : PropertyReference1Impl(
    PayoutState::class.java,
    "withdrawResult",
    "getWithdrawResult()Lcom/quadevik/mitevel/payment/data/WithdrawResult;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PayoutState).withdrawResult
    }
}
