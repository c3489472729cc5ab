package com.quadevik.mitevel.news.detail

/**
 * Applies parsed news content and image list to state.
 */
class NewsContentStateUpdate(
    private val data: Pair<String, List<String>>
) : (NewsDetailState) -> NewsDetailState {
    override fun invoke(state: NewsDetailState): NewsDetailState {
        // Content state becomes COMPLETE only here, together with the parsed content and images.
        return state.copy(
            content = data.first,
            newsContentState = NewsContentState.COMPLETE.state,
            imageUrls = data.second
        )
    }
}
