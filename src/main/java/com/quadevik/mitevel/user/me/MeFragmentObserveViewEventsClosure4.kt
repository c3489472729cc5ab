/*
 * Reflective reference for ProfileState::inviteInfo. get casts its receiver to ProfileState, so
 * any other type throws.
 */
package com.quadevik.mitevel.user.me

import profile.ProfileState
import kotlin.jvm.internal.PropertyReference1Impl

internal object MeFragmentObserveViewEventsClosure4 : PropertyReference1Impl(
        ProfileState::class.java,
        "inviteInfo",
        "getInviteInfo()Lcom/quadevik/mitevel/user/export/data/InviteInfo;",
        0) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileState).inviteInfo
}
