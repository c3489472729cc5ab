/*
 * Fetches payment data from the server and caches it as JSON in PaymentLocalStorage. Each refresh
 * call launches two independent IO coroutines, one for product lists and one for bound phones, so
 * neither waits on the other and either may finish first. A request that is not ApiResult.Success,
 * or that returns null data, writes nothing and keeps the earlier cached value.
 */
package com.quadevik.mitevel.payment

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.payment.data.ProductItemBean
import com.quadevik.mitevel.payment.data.WithdrawPaymentType
import com.quadevik.mitevel.payment.export.PaymentService
import com.quadevik.mitevel.payment.repository.PaymentLocalStorage
import network.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ud.PaymentApi

@Route(path = "/payment/service")
class PaymentServiceImpl : PaymentService {

    private val paymentApi by ApiHolder(PaymentApi::class.java)

    override fun init(context: Context) {

    }

    override fun refresh() {
        // A fresh CoroutineScope is not tied to any caller lifecycle, so refresh returns at once
        // and the requests cannot be cancelled through it.
        CoroutineScope(Dispatchers.IO).launch {
            val result = paymentApi().getProductLists()
            if (result is ApiResult.Success) {
                result.response.data?.let {
                    val local = PaymentLocalStorage()
                    // The whole products map is stored, keyed by payment type, so readers can pick
                    // out any type later.
                    local.localProducts = getGson().toJson(it.products)
                    val airtime = it.products[WithdrawPaymentType.WITHDRAW_TYPE_AIRTIME.type]
                    if (airtime != null) {
                        val products = airtime.asJsonArray
                        val productsLists = arrayListOf<ProductItemBean>()
                        products.forEach { productItem ->
                            productsLists.add(getGson().fromJson(productItem, ProductItemBean::class.java))
                        }
                    }
                }
            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            val result = paymentApi().getBindPhoneList()
            if (result is ApiResult.Success) {
                // Null data or a null phones list skips the write, while an empty list is still
                // stored.
                result.response.data?.phones?.let {
                    val local = PaymentLocalStorage()
                    local.localBindPhones = getGson().toJson(it)
                }
            }
        }
    }

}
