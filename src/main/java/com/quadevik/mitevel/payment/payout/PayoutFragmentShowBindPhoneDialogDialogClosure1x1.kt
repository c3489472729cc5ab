/*
 * Reducer returning a copy of PayoutState with timestamp set to phoneId and phoneBeans replaced,
 * leaving every other field unchanged.
 */
package com.quadevik.mitevel.payment.payout

import com.quadevik.mitevel.payment.data.PhoneBean

internal class PayoutFragmentShowBindPhoneDialogDialogClosure1x1(
    private val phoneId: Long,
    private val phones: List<PhoneBean>
) : (PayoutState) -> PayoutState {
    override fun invoke(state: PayoutState): PayoutState {
        return state.copy(
            timestamp = phoneId,
            phoneBeans = phones
        )
    }
}
