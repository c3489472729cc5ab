/*
 * Describes one "payment" statistics event: the action given at construction, plus properties held
 * through PropertySetter keys. btn, status and reason are exposed directly. The content,
 * merchant_id and sku_id keys are private and reached only through their helper functions, which
 * fix each value's type.
 */
package com.quadevik.mitevel.payment.export.stat

import com.fenmero.global.statistics.CommonEventValue
import com.fenmero.global.statistics.EventValue
import com.fenmero.global.statistics.StatEvent

/**
 * Wallet and payout clicks: which button, and for a withdrawal whether it succeeded.
 */
class PaymentStatEvent(action: CommonEventValue.Action) : StatEvent("payment") {
    override val action: EventValue = action
    val btn = PropertySetter("btn")
    val status = PropertySetter("status")
    val reason = PropertySetter("reason")
    private val contentKey = PropertySetter("content")
    private val merchantIdKey = PropertySetter("merchant_id")
    private val skuIdKey = PropertySetter("sku_id")

    fun content(value: String) = contentKey.set(value)

    fun merchantId(value: Long) = merchantIdKey.set(value)

    fun skuId(value: Int) = skuIdKey.set(value)

    enum class Btn(override val value: String, val desc: String) : EventValue {
        WITHDRAWAL("withdrawal", "提现")
    }
}
