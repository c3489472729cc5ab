/*
 * Reducer applied by loadProductList that sets the payment type and product list and keeps the
 * rest of PayoutState as it was.
 */
package com.quadevik.mitevel.payment.payout

import com.quadevik.mitevel.payment.data.ProductItemBean
import com.quadevik.mitevel.payment.data.WithdrawPaymentType

class ProductListUpdateReducer(
    private val paymentType: WithdrawPaymentType,
    private val productItems: List<ProductItemBean>
) : (PayoutState) -> PayoutState {

    override fun invoke(state: PayoutState): PayoutState = state.copy(
        paymentType = paymentType,
        productItems = productItems
    )
}
