package com.quadevik.mitevel.news.detail

/**
 * The first value is the article's content, which may be null (shown as empty); the second is
 * its image list, and loading is marked complete.
 */
internal class ContentLoadedUpdate(private val pair: Pair<String?, List<String>>) :
    (NewsDetailState) -> NewsDetailState {
    override fun invoke(state: NewsDetailState): NewsDetailState {
        return state.copy(
            content = pair.first ?: "",
            newsContentState = NewsContentState.COMPLETE.state,
            imageUrls = pair.second
        )
    }
}
