package com.quadevik.mitevel.payment.payout

import androidx.coordinatorlayout.widget.navigateTo

internal object OnWithdrawDialogPositive : () ->Unit{
    override fun invoke() {
        "/main/activity".navigateTo("tab_name", "benefits")
    }
}
