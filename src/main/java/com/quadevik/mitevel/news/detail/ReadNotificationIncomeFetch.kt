/*
 * Fetches the notification income and applies it to state only on success. Any other result leaves
 * the state unchanged.
 */
package com.quadevik.mitevel.news.detail

import network.ApiResult

suspend fun readNotificationIncomeFetch(viewModel: NewsDetailViewModel) {
    val repository = viewModel.newsHttpService()
    val result = repository.getNotificationIncome()
    if (result is ApiResult.Success) viewModel.updateState(
            ReadNotificationIncomeStateUpdate(
                    result,
            )
    )
}
