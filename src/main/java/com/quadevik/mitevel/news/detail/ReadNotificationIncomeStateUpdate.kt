/*
 * Copies the income amount from a response into readNotificationIncome. It requires a Success,
 * which readNotificationIncomeFetch alone supplies.
 */
package com.quadevik.mitevel.news.detail

import network.ApiResult
import network.ApiResponse
import comment.NotificationIncome

@Suppress("UNCHECKED_CAST")
class ReadNotificationIncomeStateUpdate(private val result: ApiResult<ApiResponse<NotificationIncome>>) :
        (NewsDetailState) -> NewsDetailState {
    override fun invoke(state: NewsDetailState): NewsDetailState {
        val income = (result as ApiResult.Success).value.data()
        // If the response carries null data, the stored amount is 0.
        return state.copy(readNotificationIncome = income?.amount ?: 0)
    }
}
