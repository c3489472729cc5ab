/*
 * Immutable Mavericks state with login and invite-task flags, a withdrawal people count, optional
 * invite info, a nullable sync flag and tip strings.
 */
package com.quadevik.mitevel.task.reward

import com.airbnb.mvrx.MavericksState
import com.quadevik.mitevel.user.export.data.InviteInfo

data class NewUserRewardState(
    val isLogin: Boolean = false,
    val inviteTaskComplete: Boolean = false,
    val withDrawPeople: Long = 0,
    val inviteInfo: InviteInfo? = null,
    val syncInviteInfo: Boolean? = null,
    val tips: List<String> = emptyList()
) : MavericksState
