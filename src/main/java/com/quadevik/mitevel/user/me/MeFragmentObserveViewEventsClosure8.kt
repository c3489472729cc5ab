/*
 * Wraps ProfileState's unreadMessageCount as a property reference that reads the count from a
 * given state.
 */
package com.quadevik.mitevel.user.me

import profile.ProfileState
import kotlin.jvm.internal.PropertyReference1Impl

internal object MeFragmentObserveViewEventsClosure8 : PropertyReference1Impl(
        ProfileState::class.java,
        "unreadMessageCount",
        "getUnreadMessageCount()I",
        0) {
    /**
     * Any receiver other than a ProfileState throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as ProfileState).unreadMessageCount
}
