/*
 * Sets the network-error flag and leaves every other field as it is.
 */
package com.quadevik.mitevel.news.detail

internal object NetworkErrorUpdate : (NewsDetailState) -> NewsDetailState {
    override fun invoke(state: NewsDetailState): NewsDetailState {
        return state.copy(isNetworkError = true)
    }
}
