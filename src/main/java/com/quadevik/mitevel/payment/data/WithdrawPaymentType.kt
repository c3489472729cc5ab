/*
 * Pairs each withdrawal payment type with its code string and display string resource.
 */
package com.quadevik.mitevel.payment.data

import com.quadevik.mitevel.base.R

enum class WithdrawPaymentType(val type: String, val resId: Int) {
    WITHDRAW_TYPE_AIRTIME("200", R.string.payment_payout_airtime);

    companion object {

    }
}
