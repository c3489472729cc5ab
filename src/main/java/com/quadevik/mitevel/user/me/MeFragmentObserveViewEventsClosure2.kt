/*
 * Acts as the reflective reference ProfileState::userInfo. get throws ClassCastException when the
 * receiver is not a ProfileState.
 */
package com.quadevik.mitevel.user.me

import profile.ProfileState
import kotlin.jvm.internal.PropertyReference1Impl

internal object MeFragmentObserveViewEventsClosure2 : PropertyReference1Impl(
        ProfileState::class.java,
        "userInfo",
        "getUserInfo()Lcom/quadevik/mitevel/user/export/data/UserInfo;",
        0) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileState).userInfo
}
