/*
 * Given a NewUserRewardState, opens the fragment's invite share with inviteInfo's reward and URL.
 * Without inviteInfo, it passes a reward of 400 and a null URL.
 */
package com.quadevik.mitevel.task.reward

import com.quadevik.mitevel.user.export.data.InviteInfo

internal class NewUserRewardFragmentObserveViewEventsClosure2x1(private val fragment: NewUserRewardFragment) : Function1<NewUserRewardState, Unit> {
    override fun invoke(state: NewUserRewardState) {
        val inviteInfo: InviteInfo? = state.inviteInfo
        NewUserRewardFragment.openInviteShare(
            fragment,
            if (inviteInfo != null) inviteInfo.inviteReward else 400,
            inviteInfo?.inviteURL
        )
    }
}
