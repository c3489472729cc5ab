/*
 * Marks a failed withdrawal with a WithdrawResult that holds no order; it carries no data, so a
 * single object serves every call.
 */
package com.quadevik.mitevel.payment.payout

import app.payment.WithdrawResult

object WithdrawFailureReducer : (PayoutState) -> PayoutState {

    override fun invoke(state: PayoutState): PayoutState = state.copy(withdrawResult = WithdrawResult(null))
}
