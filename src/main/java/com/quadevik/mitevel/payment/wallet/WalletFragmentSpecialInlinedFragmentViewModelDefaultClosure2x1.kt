package com.quadevik.mitevel.payment.wallet

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

// Supplies the view model key: the view model class name.
class WalletFragmentSpecialInlinedFragmentViewModelDefaultClosure2x1(
    private val inlinedViewModelClass: KClass<*>
) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return inlinedViewModelClass.java.name
    }
}
