package com.quadevik.mitevel.payment.repository

class UserPaymentRepository {

    /**
     * The remote source is built on first use, not when the repository is created.
     */
    private val userTaskRemoteDataSource: UserRemotePaymentDataSource by lazy {
        UserRemotePaymentDataSource()
    }

}
