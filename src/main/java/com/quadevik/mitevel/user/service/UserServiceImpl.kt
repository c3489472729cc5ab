package com.quadevik.mitevel.user.service

import android.content.Context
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
        UserRepository().saveUserInfo(userInfo)
    }

    override fun getUserId(): Long? {
        // Returns null both when no user info is stored and when it has no uid.
        val userId: Long? =  UserRepository().getUserInfo()?.uid
        return userId
    }

    override fun getLocalInviteInfo(): InviteInfo? {
        return userRepository.value.getInviteInfo()
    }

    override fun getMeFragment(): MeFragment {
        return MeFragment()
    }
    
    override fun getMyWalletInfo(): WalletInfo? {
        CoroutineScope(Dispatchers.IO).launch {
            // This refresh runs in the background, so the value returned below is whatever was
            // cached before it, possibly null on the first call.
            val remoteWalletInfo = userRepository.value.remoteDataSource.getWalletInfo()
            remoteWalletInfo?.let {
                userRepository.value.saveWalletInfo(it)
            }
        }
        return UserRepository().getWalletInfo()
    }

    override fun setWalletInfo(info: WalletInfo) {
        UserRepository().saveWalletInfo(info)
    }

    override suspend fun getInviteInfo(): InviteInfo? {
        val remoteInviteInfo = userRepository.value.remoteDataSource.getInviteInfo()
        if (remoteInviteInfo != null) {
            userRepository.value.saveInviteInfo(remoteInviteInfo)
        }
        return remoteInviteInfo
    }


    /**
     * Unlike getMyWalletInfo, the result is returned without being saved locally.
     */
    override suspend fun fetchWalletInfo(): WalletInfo? {
        val remoteWalletInfo = userRepository.value.remoteDataSource.getWalletInfo()
        return remoteWalletInfo
    }

    override suspend fun verifyPhoneNumber(phone: String): Boolean {
        return UserRepository().remoteDataSource.verifyPhoneNumber(phone)
    }

    override fun setLoggedIn(loggedIn: Boolean) {
        userRepository.value.localDataSource?.loggedIn = loggedIn
    }

    override fun isLoggedIn(): Boolean {
        // A missing local data source reads as logged out.
        return userRepository.value.localDataSource?.loggedIn ?: false
    }

    override fun loadFirstFrameData() {
        CoroutineScope(Dispatchers.IO).launch {
            if (firstFrameLoading) return@launch
            // The flag is a plain field set inside the coroutine, so two calls racing on IO
            // threads can both pass the check.
            firstFrameLoading = true
            try{
                // one retry when the first request returns nothing
                val info = userRepository.value.remoteDataSource.getWalletInfo() ?:  userRepository.value.remoteDataSource.getWalletInfo()
                info?.let { userRepository.value.saveWalletInfo(it) }
            } finally {
                // Reset in finally so a thrown request does not leave later loads skipped for
                // good.
                firstFrameLoading = false
            }
        }
        // Same guard pattern as the wallet load; a failed or null second attempt leaves the stored
        // user info untouched.
        CoroutineScope(Dispatchers.IO).launch {
            if (userInfoLoading) return@launch
            userInfoLoading = true
            try{
                val loggedIn = userRepository.value.remoteDataSource.getUserInfo() ?: userRepository.value.remoteDataSource.getUserInfo()
                loggedIn?.let { userRepository.value.saveUserInfo(it) }
            } finally {
                userInfoLoading = false
            }
        }

    }

    /**
     * Created on first use and shared by the methods that go through it; the others build a fresh
     * repository per call.
     */
    private val userRepository: Lazy<UserRepository> = lazy { UserRepository() }
}
