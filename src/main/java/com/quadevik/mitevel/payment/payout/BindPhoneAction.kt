/*
 * Actions for the payout phone-binding flow. The objects carry no data and signal idle, confirm
 * and dismiss; the classes hold the product, phone number, code, account id or product id that a
 * step needs.
 */
package com.quadevik.mitevel.payment.payout

import com.quadevik.mitevel.payment.data.ProductItemBean

sealed class BindPhoneAction {

    object IdleAction : BindPhoneAction()

    object ConfirmAction : BindPhoneAction()

    object DismissAction : BindPhoneAction()

    class Callback(val productItem: ProductItemBean, callback: PayoutFragment) : BindPhoneAction() {
        /**
         * The fragment passed in is kept only as a PayoutCallback, so holders of this action reach
         * it through that interface alone.
         */
        val callback: PayoutCallback = callback
    }

    class SendCodeAction(val code: String, val number: String) : BindPhoneAction()

    class VerifyCodeAction(
        val accountId: Long,
        val code: String,
        val number: String
    ) : BindPhoneAction()

    class WithdrawAction(val productId: Int, val accountId: Long) : BindPhoneAction()
}
