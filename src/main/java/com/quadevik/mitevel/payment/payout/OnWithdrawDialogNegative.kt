/*
 * No-op action used as the withdraw dialog's negative-button callback.
 */
package com.quadevik.mitevel.payment.payout

internal object OnWithdrawDialogNegative : () ->Unit{
    override fun invoke() {
        //do nothing
    }
}
