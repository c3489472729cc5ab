/*
 * Wraps UserApi calls as suspend functions. Each fetch returns the response payload on
 * ApiResult.Success and null for any other result, so callers cannot tell a failed request from a
 * missing payload. bindInvite reduces its result to a success flag.
 */
package com.quadevik.mitevel.user.repository

import network.ApiResult
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.user.export.data.InviteInfo
import com.quadevik.mitevel.user.export.data.UserInfo
import com.quadevik.mitevel.user.export.data.WalletInfo
import app.api.UserApi
import user.BindInviteRequest

class UserRemoteDataSource {

    /**
     * The holder yields a function, and it is invoked again on every request.
     */
    private val userApi: () -> UserApi by ApiHolder(UserApi::class.java)

    suspend fun getMyUserInfo(): UserInfo? {
        return when (val response = userApi().getUserProfile()) {
            is ApiResult.Success -> {
                response.value.data() //is ApiResponse
            }

            else -> {
                null
            }
        }
    }

    suspend fun getMyInviteInfo(): InviteInfo? {
        return when (val response = userApi().getInvite()) {
            is ApiResult.Success -> {
                response.value.data() //is ApiResponse
            }

            else -> {
                null
            }
        }
    }

    suspend fun getWalletInfo(): WalletInfo? {
        return when (val response = userApi().getWallet()) {
            is ApiResult.Success -> {
                response.value.data() //is ApiResponse
            }

            else -> {
                null
            }
        }
    }

    suspend fun bindInvite(inviteCode: String): Boolean {
        val response = userApi().bindInvite(BindInviteRequest(inviteCode))
        // Any result other than Success, including errors, gives false.
        return response is ApiResult.Success
    }


}
