/*
 * Success dialog shown after a withdrawal: it displays coinText and offers a close button plus a
 * link to the main activity's benefits tab, reporting a withdrawal click event before it closes.
 */
package com.quadevik.mitevel.payment.dialog

import android.view.View
import androidx.work.impl.model.ViewBindingUtils
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener as click
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.base.dialog.BaseDialog
import com.quadevik.mitevel.payment.R
import com.quadevik.mitevel.payment.databinding.DialogWithdrawSuccessBinding
import com.quadevik.mitevel.payment.export.stat.PaymentStatEvent
import router.RouterHelper

class WithdrawSuccessDialog : BaseDialog(R.layout.dialog_withdraw_success) {

    var coinText: String = ""

    override fun setupViews(view: View) {
        binding.withdrawCoinTv.text = coinText
        // An empty coinText closes the dialog at once and skips wiring the buttons, so the caller
        // must set coinText before the views are set up.
        if (coinText.isEmpty()){
            dismissDialog()
            return
        }
        binding.closeIv.click{
            dismissDialog()
        }
        binding.viewMyOrderCl.click{
            RouterHelper.getInstance().build("/main/activity")
                .withString("tab_name", "benefits")
                .navigation()
            // Reports a click on the withdrawal button with status "success".
            PaymentStatEvent(CommonEventValue.Action.CLICK).apply {
                btn.set(PaymentStatEvent.Btn.WITHDRAWAL)
                status.set("success")
                report()
            }
            dismissDialog()
        }
    }

    private val binding: DialogWithdrawSuccessBinding
        get() = ViewBindingUtils.viewBinding(DialogWithdrawSuccessBinding::bind, this)

}
