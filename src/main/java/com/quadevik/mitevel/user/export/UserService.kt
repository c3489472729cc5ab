package com.quadevik.mitevel.user.export

import com.alibaba.android.arouter.facade.template.IProvider
import com.quadevik.mitevel.user.export.data.InviteInfo
import com.quadevik.mitevel.user.export.data.UserInfo
import com.quadevik.mitevel.user.export.data.WalletInfo
import com.quadevik.mitevel.user.me.MeFragment

/**
 * Exposed through ARouter's IProvider, so callers get one shared provider instead of constructing
 * the service.
 */
interface UserService: IProvider {
    fun isLoggedIn(): Boolean

    fun setLoggedIn(loggedIn: Boolean)

    fun logout()

    fun getUserId(): Long?

    fun getMeFragment(): MeFragment

    /**
     * The cached wallet; a background refresh updates the cache for the next read.
     */
    fun getWalletInfo(): WalletInfo?

    fun setWalletInfo(info: WalletInfo)

    suspend fun fetchWalletInfo(): WalletInfo?

    suspend fun verifyPhoneNumber(md5: String): Boolean

    /**
     * Cached value; fetchInviteInfo loads it from the server and may return null.
     */
    fun getInviteInfo(): InviteInfo?
    suspend fun fetchInviteInfo(): InviteInfo?

    fun saveUserInfo(userInfo: UserInfo)

    /**
     * Reloads the wallet and the profile from the server into the local cache.
     */
    fun refreshUserInfo()
}
