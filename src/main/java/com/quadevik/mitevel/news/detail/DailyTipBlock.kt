/*
 * Fetches the daily tip from the tips config service and writes it into state via DailyTipUpdate.
 */
package com.quadevik.mitevel.news.detail

import network.ApiResult

/**
 * Fetches the daily tip and applies its successful result.
 */
class DailyTipBlock(
    private val viewModel: NewsDetailViewModel
) {
    suspend operator fun invoke() {
        val service = viewModel.tipsConfigApi()
        val response = service.fetch()

        // Failures and null data leave state unchanged.
        if (response is ApiResult.Success) {
            response.data.data()?.let { result ->
                viewModel.updateState(DailyTipUpdate(result))
            }
        }
    }
}
