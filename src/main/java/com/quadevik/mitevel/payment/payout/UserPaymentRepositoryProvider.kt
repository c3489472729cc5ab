/*
 * Factory that builds a new UserPaymentRepository on every invoke, so no two calls return the same
 * instance.
 */
package com.quadevik.mitevel.payment.payout

import com.quadevik.mitevel.payment.repository.UserPaymentRepository

object UserPaymentRepositoryProvider : () -> UserPaymentRepository {

    override fun invoke(): UserPaymentRepository = UserPaymentRepository()
}
