/*
 * Fetches the product catalog, caches all of it locally as JSON, and pushes only the airtime
 * products into payout state. A failed call, null data, a missing airtime key or a null list
 * leaves state unchanged.
 */
package com.quadevik.mitevel.payment.payout

import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.payment.data.ProductItemBean
import com.quadevik.mitevel.payment.data.WithdrawPaymentType
import com.quadevik.mitevel.payment.repository.PaymentLocalStorage
import network.ApiResult

internal suspend fun PayoutViewModel.loadProductList() {
    val result = paymentApi.invoke().getProductLists()
    if (result is ApiResult.Success) {
        val productLists = result.response.data
        if (productLists != null) {
            // The cache is written before filtering, so it stores every payment type's products,
            // not only airtime.
            PaymentLocalStorage().localProducts = getGson().toJson(productLists.products)

            val paymentType = WithdrawPaymentType.WITHDRAW_TYPE_AIRTIME
            // products is looked up by payment type; a missing key gives null, and the update
            // below is skipped.
            val jsonArray = productLists.products.get(paymentType.type)?.asJsonArray
            // Entries that cannot be parsed are skipped
            val productItems = jsonArray?.mapNotNull { runCatching { getGson().fromJson(it, ProductItemBean::class.java) }.getOrNull() }

            if (productItems != null) {
                updateState(ProductListUpdateReducer(paymentType, productItems))
            }
        }
    }
}
