/*
 * Factory that creates a new WithdrawSuccessDialog on each call, never reusing an earlier
 * instance.
 */
package com.quadevik.mitevel.payment.payout

import com.quadevik.mitevel.payment.dialog.WithdrawSuccessDialog

internal object PayoutFragmentWithdrawSuccessDialogClosure2 : () -> WithdrawSuccessDialog {
    override fun invoke(): WithdrawSuccessDialog {
        return WithdrawSuccessDialog()
    }
}
