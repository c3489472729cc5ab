package com.quadevik.mitevel.payment.repository

import com.quadevik.mitevel.user.export.data.WalletInfo

class UserPaymentRepository {

    /**
     * The remote source is built on first use, not when the repository is created.
     */
    private val userTaskRemoteDataSource: UserRemotePaymentDataSource by lazy {
        UserRemotePaymentDataSource()
    }

    /** The wallet as the server has it now; null when the request fails. */
    suspend fun fetchWalletInfo(): WalletInfo? = userTaskRemoteDataSource.getWalletInfo()
}
