package com.quadevik.mitevel.news.detail

import network.ApiResult

suspend fun readNotificationIncomeFetch(viewModel: NewsDetailViewModel) {
    val repository = viewModel.repositoryProvider().invoke()
    val result = repository.fetchReadNotificationIncome()
    // Failures leave the state untouched.
    if (result is ApiResult.Success) viewModel.setState(
            ReadNotificationIncomeStateUpdate(
                    result,
            )
    )
}
