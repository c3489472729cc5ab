package com.quadevik.mitevel.user.repository

import com.fenmero.framework.frame.storage.mmkv.MmkvObjectProperty
import com.fenmero.framework.frame.storage.mmkv.MMKVOwner as MmkvOwner
import com.fenmero.framework.frame.storage.mmkv.mmkvBool as mmkvBoolean
import com.quadevik.mitevel.user.export.data.InviteInfo
import com.quadevik.mitevel.user.export.data.UserInfo
import com.quadevik.mitevel.user.export.data.WalletInfo

class UserMmkvStorage(val userId: Long) : MmkvOwner {

    /**
     * The owner id is the user id, so each user's values are kept apart.
     */
    override fun getId(): String {
        return userId.toString()
    }

    private val inviteInfoStore = MmkvObjectProperty(InviteInfo::class.java)
    private val walletInfoStore = MmkvObjectProperty(WalletInfo::class.java)
    private val userInfoStore = MmkvObjectProperty(UserInfo::class.java)

    var myInviteInfo: InviteInfo? by inviteInfoStore
    var myWalletInfo: WalletInfo? by walletInfoStore
    var myUserInfo: UserInfo? by userInfoStore

    /**
     * False until a value has been stored.
     */
    var loginNeedTransCoin: Boolean by mmkvBoolean(this, false)
}
