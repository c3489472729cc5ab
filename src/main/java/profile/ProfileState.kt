package profile

import com.airbnb.mvrx.MavericksState
import com.quadevik.mitevel.user.export.data.InviteInfo
import com.quadevik.mitevel.user.export.data.UserInfo
import com.quadevik.mitevel.user.export.data.WalletInfo

/**
 * The Me page: the signed-in profile, invite info, wallet summary and unread message count.
 */
data class ProfileState(
    val userInfo: UserInfo? = null,
    val inviteInfo: InviteInfo? = null,
    val walletInfo: WalletInfo? = null,
    val unreadMessageCount: Int = 0
) : MavericksState
