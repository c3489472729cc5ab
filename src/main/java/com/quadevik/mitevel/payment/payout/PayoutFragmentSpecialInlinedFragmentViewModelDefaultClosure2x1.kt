/*
 * Returns the JVM binary name of the captured view model class on each call. For example, a nested
 * class yields Outer$Inner.
 */
package com.quadevik.mitevel.payment.payout

import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass

class PayoutFragmentSpecialInlinedFragmentViewModelDefaultClosure2x1<T : MavericksViewModel<PayoutState>>(
    private val viewModelClassInlined: KClass<T>
) :
    () -> String {
    override fun invoke(): String {
        return viewModelClassInlined.java.name
    }
}
