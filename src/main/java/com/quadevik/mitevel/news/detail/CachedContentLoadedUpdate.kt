/*
 * Shows content read from the offline cache: the text, or empty when null, with its image list,
 * and marks loading complete.
 */
package com.quadevik.mitevel.news.detail

internal class CachedContentLoadedUpdate(private val pair: Pair<String?, List<String>>) :
    (NewsDetailState) -> NewsDetailState {
    override fun invoke(state: NewsDetailState): NewsDetailState {
        return state.copy(
            content = pair.first ?: "",
            newsContentState = NewsContentState.COMPLETE.state,
            imageUrls = pair.second
        )
    }
}
