/*
 * Stands in for ProfileState::walletInfo as a property reference. get returns that field after
 * casting the receiver to ProfileState.
 */
package com.quadevik.mitevel.user.me

import profile.ProfileState
import kotlin.jvm.internal.PropertyReference1Impl

internal object MeFragmentObserveViewEventsClosure6 : PropertyReference1Impl(
        ProfileState::class.java,
        "walletInfo",
        "getWalletInfo()Lcom/quadevik/mitevel/user/export/data/WalletInfo;",
        0) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileState).walletInfo
}
