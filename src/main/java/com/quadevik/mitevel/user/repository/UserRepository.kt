/*
 * Gives the signed-in user's cached profile, wallet and invite info. These are stored in a
 * UserMmkvStorage that is created on the first read or write for the id LoginService reports. A
 * remote data source is also built lazily, and callers fetch from it and store the results here
 * themselves.
 */
package com.quadevik.mitevel.user.repository

import androidx.activity.t_2
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.user.export.data.InviteInfo
import com.quadevik.mitevel.user.export.data.UserInfo
import com.quadevik.mitevel.user.export.data.WalletInfo

class UserRepository {

    /**
     * Built at most once, from the user id at first access, and then kept for the life of this
     * repository.
     */
    private var storage: UserMmkvStorage? = null

    private val loginService = lazy {
        // Resolved on the first getLoginService call, which first happens when storage is created.
        t_2.g(LoginService::class.java)
    }

    val remoteDataSource: UserRemoteDataSource by lazy {
        UserRemoteDataSource()
    }


    fun getMyUserInfo(): UserInfo? {
        if (storage == null) {
            storage = UserMmkvStorage(getLoginService().getUserId())
        }
        return storage?.myUserInfo
    }

    fun setMyUserInfo(userInfo: UserInfo) {
        if (storage == null) {
            storage = UserMmkvStorage(getLoginService().getUserId())
        }
        storage?.myUserInfo = userInfo
    }

    fun getMyWalletInfo(): WalletInfo? {
        if (storage == null) {
            storage = UserMmkvStorage(getLoginService().getUserId())
        }
        return storage?.myWalletInfo
    }

    /**
     * Unlike setMyUserInfo, this accepts null, and the null is passed straight to the stored
     * property.
     */
    fun setMyWalletInfo(walletInfo: WalletInfo?) {
        if (storage == null) {
            storage = UserMmkvStorage(getLoginService().getUserId())
        }
        storage?.myWalletInfo = walletInfo
    }

    fun getMyInviteInfo(): InviteInfo? {
        if (storage == null) {
            storage = UserMmkvStorage(getLoginService().getUserId())
        }
        return storage?.myInviteInfo
    }

    /**
     * Accepts null in the same way as setMyWalletInfo.
     */
    fun setMyInviteInfo(inviteInfo: InviteInfo?) {
        if (storage == null) {
            storage = UserMmkvStorage(getLoginService().getUserId())
        }
        storage?.myInviteInfo = inviteInfo
    }

    fun getLoginService(): LoginService {
        return loginService.value
    }

}
