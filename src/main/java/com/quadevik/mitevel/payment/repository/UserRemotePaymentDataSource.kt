package com.quadevik.mitevel.payment.repository

import com.quadevik.mitevel.user.export.data.WalletInfo
import androidx.activity.t_2
import com.quadevik.mitevel.user.export.UserService

class UserRemotePaymentDataSource {
    /**
     * The service is looked up on first access and cast to UserService; the cast throws if the
     * lookup returns another type.
     */
    private val userService: UserService by lazy { t_2.g(UserService::class.java) as UserService }

    /** Asks the user service for the current wallet; null when the request fails. */
    suspend fun getWalletInfo(): WalletInfo? = userService.fetchWalletInfo()
}
