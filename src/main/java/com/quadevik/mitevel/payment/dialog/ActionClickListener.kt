/*
 * Runs a WithdrawDialog's cancel callback on click and dismisses it when dismissOnConfirm is true;
 * a target of any other type makes the click do nothing.
 */
package com.quadevik.mitevel.payment.dialog

import android.view.View

// Handles the cancel button of a WithdrawDialog.
class ActionClickListener(private val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (target) {
            is WithdrawDialog -> {
                target.onCancelListener?.invoke()
                if (target.dismissOnConfirm) {
                    target.dismiss()
                }
            }
        }
    }
}
