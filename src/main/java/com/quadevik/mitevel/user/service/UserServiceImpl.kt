package com.quadevik.mitevel.user.service

import android.content.Context
import app.user.UserStorage
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.user.export.UserService
import com.quadevik.mitevel.user.export.data.InviteInfo
import com.quadevik.mitevel.user.export.data.UserInfo
import com.quadevik.mitevel.user.export.data.WalletInfo
import com.quadevik.mitevel.user.me.MeFragment
import com.quadevik.mitevel.user.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/user/service", name = "用户服务")
class UserServiceImpl: UserService {

    private var userInfoLoading: Boolean = false
    private var firstFrameLoading: Boolean = false

    override fun init(context: Context?) {
    }

    override fun saveUserInfo(userInfo: UserInfo) {
        UserRepository().setMyUserInfo(userInfo)
    }

    override fun getUserId(): Long? {
        // Returns null both when no user info is stored and when it has no uid.
        val userId: Long? =  UserRepository().getMyUserInfo()?.uid
        return userId
    }

    override fun getInviteInfo(): InviteInfo? {
        return userRepository.value.getMyInviteInfo()
    }

    /**
     * Drops the cached wallet and invite info of the account that was signed in.
     */
    override fun logout() {
        userRepository.value.setMyWalletInfo(null)
        userRepository.value.setMyInviteInfo(null)
    }

    override fun getMeFragment(): MeFragment {
        return MeFragment()
    }
    
    override fun getWalletInfo(): WalletInfo? {
        CoroutineScope(Dispatchers.IO).launch {
            // This refresh runs in the background, so the value returned below is whatever was
            // cached before it, possibly null on the first call.
            val remoteWalletInfo = userRepository.value.remoteDataSource.getWalletInfo()
            remoteWalletInfo?.let {
                userRepository.value.setMyWalletInfo(it)
            }
        }
        return UserRepository().getMyWalletInfo()
    }

    override fun setWalletInfo(info: WalletInfo) {
        UserRepository().setMyWalletInfo(info)
    }

    override suspend fun fetchInviteInfo(): InviteInfo? {
        val remoteInviteInfo = userRepository.value.remoteDataSource.getMyInviteInfo()
        if (remoteInviteInfo != null) {
            userRepository.value.setMyInviteInfo(remoteInviteInfo)
        }
        return remoteInviteInfo
    }


    /**
     * Unlike getWalletInfo, the result is returned without being saved locally.
     */
    override suspend fun fetchWalletInfo(): WalletInfo? {
        val remoteWalletInfo = userRepository.value.remoteDataSource.getWalletInfo()
        return remoteWalletInfo
    }

    override suspend fun verifyPhoneNumber(phone: String): Boolean {
        return UserRepository().remoteDataSource.bindInvite(phone)
    }

    override fun setLoggedIn(loggedIn: Boolean) {
        UserStorage().loggedIn = loggedIn
    }

    override fun isLoggedIn(): Boolean {
        // Nothing stored reads as logged out.
        return UserStorage().loggedIn
    }

    override fun refreshUserInfo() {
        CoroutineScope(Dispatchers.IO).launch {
            // The flag is checked and set under one lock, so of two calls racing on IO threads
            // only one passes.
            if (!synchronized(this@UserServiceImpl) { if (firstFrameLoading) false else { firstFrameLoading = true; true } }) return@launch
            try{
                // one retry when the first request returns nothing
                val info = userRepository.value.remoteDataSource.getWalletInfo() ?:  userRepository.value.remoteDataSource.getWalletInfo()
                info?.let { userRepository.value.setMyWalletInfo(it) }
            } finally {
                // Reset in finally so a thrown request does not leave later loads skipped for
                // good.
                firstFrameLoading = false
            }
        }
        // Same guard pattern as the wallet load; a failed or null second attempt leaves the stored
        // user info untouched.
        CoroutineScope(Dispatchers.IO).launch {
            if (!synchronized(this@UserServiceImpl) { if (userInfoLoading) false else { userInfoLoading = true; true } }) return@launch
            try{
                val loggedIn = userRepository.value.remoteDataSource.getMyUserInfo() ?: userRepository.value.remoteDataSource.getMyUserInfo()
                loggedIn?.let { userRepository.value.setMyUserInfo(it) }
            } finally {
                userInfoLoading = false
            }
        }

    }

    /**
     * A fresh repository on each use, as the other methods build, so it opens the store of the
     * account signed in at that time.
     */
    private val userRepository: Lazy<UserRepository> get() = lazyOf(UserRepository())
}
