package com.quadevik.mitevel.payment.export

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The payment module's routed service ("/payment/service").
 */
interface PaymentService : IProvider {
    /**
     * Reloads the payout products and the bound phones into the local cache.
     */
    fun refresh()
}
