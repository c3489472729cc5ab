/*
 * Records a successful withdrawal by wrapping the returned order in WithdrawResult; the failure
 * reducer wraps null instead.
 */
package com.quadevik.mitevel.payment.payout

import app.payment.WithdrawResult
import com.quadevik.mitevel.payment.data.PayoutOrderBean

class WithdrawSuccessReducer(private val bean: PayoutOrderBean) : (PayoutState) -> PayoutState {

    override fun invoke(state: PayoutState): PayoutState = state.copy(withdrawResult = WithdrawResult(bean))
}
