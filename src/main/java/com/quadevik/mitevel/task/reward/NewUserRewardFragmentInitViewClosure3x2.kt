/*
 * Callback that takes a NewUserRewardState and opens the fragment's invite share with the invite
 * reward and URL, or with 400 and null when inviteInfo is absent.
 */
package com.quadevik.mitevel.task.reward

import com.quadevik.mitevel.user.export.data.InviteInfo

internal class NewUserRewardFragmentInitViewClosure3x2(private val fragment: NewUserRewardFragment) :
    Function1<NewUserRewardState, Unit> {
    override fun invoke(it: NewUserRewardState) {
        val inviteInfo: InviteInfo? = it.inviteInfo
        NewUserRewardFragment.openInviteShare(
            fragment,
            if (inviteInfo != null) inviteInfo.inviteReward else 400,
            inviteInfo?.inviteURL
        )
    }
}
