/*
 * Wraps WalletState.isRequest as a Kotlin property reference so code can read the flag
 * reflectively.
 */
package com.quadevik.mitevel.payment.wallet

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to WalletState.isRequest.
internal object WalletFragmentObserveViewEventsClosure5 :
    PropertyReference1Impl(WalletState::class.java, "isRequest", "isRequest()Z", 0) {

    /**
     * Casts the receiver, so anything other than a WalletState throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as WalletState).isRequest
}
