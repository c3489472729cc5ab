/*
 * Clears the network-error flag that NetworkErrorUpdate sets and keeps the other fields.
 */
package com.quadevik.mitevel.news.detail

internal object ResetNewsDetailState : (NewsDetailState) -> NewsDetailState {
    override fun invoke(state: NewsDetailState): NewsDetailState {
        return state.copy(isNetworkError = false)
    }
}
