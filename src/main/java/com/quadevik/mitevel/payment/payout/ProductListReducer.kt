/*
 * Reducer that replaces the payment type and product list and copies every other PayoutState field
 * unchanged.
 */
package com.quadevik.mitevel.payment.payout

import com.quadevik.mitevel.payment.data.ProductItemBean
import com.quadevik.mitevel.payment.data.WithdrawPaymentType

class ProductListReducer(
    private val paymentType: WithdrawPaymentType,
    private val productItems: List<ProductItemBean>
) : (PayoutState) -> PayoutState {

    override fun invoke(state: PayoutState): PayoutState = state.copy(
        paymentType = paymentType,
        productItems = productItems
    )
}
