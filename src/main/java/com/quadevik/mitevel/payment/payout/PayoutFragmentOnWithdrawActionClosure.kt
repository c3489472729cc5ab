/*
 * Handles a tap on a withdrawal item, using the current PayoutState. If the balance is below the
 * item price, it shows a dialog offering the benefits tab and reports a not_enough stat. Otherwise
 * it cancels the fragment's job and moves to the phone step. That step either fetches bound phones
 * through the bind-phone view model or shows the list already in state.
 */
package com.quadevik.mitevel.payment.payout

import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.dialog.CommonDialog
import com.quadevik.mitevel.payment.data.ProductItemBean
import com.quadevik.mitevel.payment.export.stat.PaymentStatEvent

/**
 * 点击了提现
 * 提现需要考虑两件事
 * 1.是否绑定了手机号
 * 2.友币是否足够，如果不够，那么提示前往福利页面
 * 手机号还没有拉取时，会重新拉取接口
 */
internal class PayoutFragmentOnWithdrawActionClosure(private val item: ProductItemBean, private val fragment: PayoutFragment) : (PayoutState) -> Unit {
    override fun invoke(state: PayoutState) {
        // The comparison is strict: with remainCoins 100 and price 100 the withdrawal path runs,
        // while 99 shows the dialog.
        if (state.remainCoins < item.price.toLong()) {
            //友币不足
            CommonDialog.Builder().let {
                it.title = fragment.getString(R.string.withdraw_title)
                it.positiveText = fragment.getString(R.string.withdraw_goto_benefits)
                it.negativeText = fragment.getString(R.string.withdraw_cancel)
                it.message = fragment.getString(R.string.withdraw_coin_not_enough, item.price)
                it.onPositive = OnWithdrawDialogPositive
                it.onNegative = OnWithdrawDialogNegative
                it.build()
            }.run {
                this.show(fragment.parentFragmentManager, "CommonDialog")
            }
            PaymentStatEvent(CommonEventValue.Action.CLICK).apply {
                btn.set(PaymentStatEvent.Btn.WITHDRAWAL)
                reason.set("not_enough")
            }.report()
        } else {
            fragment.cancelJob()
            // A null phoneBeans means the list was never fetched. An empty list counts as fetched
            // and goes to showPhoneList.
            if (state.phoneBeans == null) {
                PaymentStatEvent(CommonEventValue.Action.CLICK).apply {
                    btn.set(PaymentStatEvent.Btn.WITHDRAWAL)
                    reason.set("not_api_bind_phones")
                }.report()
                //还没有拉取绑定的手机号
                fragment.bindPhoneViewModel()
                    .dispatch(BindPhoneAction.Callback(item, fragment))
            } else {
                fragment.showPhoneList(item, state.phoneBeans)
            }
        }
    }
}
