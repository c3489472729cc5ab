/*
 * Positive-button action that routes to the main activity with the benefits tab selected.
 */
package com.quadevik.mitevel.payment.payout

import router.navigateTo

internal object OnWithdrawDialogPositive : () ->Unit{
    override fun invoke() {
        "/main/activity".navigateTo("tab_name", "benefits")
    }
}
