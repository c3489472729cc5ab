/*
 * Sends a withdraw request and records the outcome in state: the returned order on success, an
 * empty result on failure.
 */
package com.quadevik.mitevel.payment.payout

import app.payment.WithdrawRequest
import network.ApiResult

internal suspend fun PayoutViewModel.withdraw(
    accountId: Long,
    productId: Int
) {
    // WithdrawRequest takes the bound phone (account) first, then the product
    val result = paymentApi.invoke().withdraw(WithdrawRequest(accountId, productId))
    if (result is ApiResult.Success) {
        val order = result.response.data
        // A success with no order body updates nothing, so the previous withdrawResult stays as it
        // was.
        if (order != null) {
            updateState(WithdrawSuccessReducer(order))
        }
    } else if (result is ApiResult.Failure) {
        updateState(WithdrawFailureReducer)
    }
}
