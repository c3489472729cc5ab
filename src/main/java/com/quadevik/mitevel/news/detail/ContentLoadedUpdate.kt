package com.quadevik.mitevel.news.detail

/**
 * The first value is the title, which may be null; the second is the paragraph list, and loading
 * is marked complete.
 */
internal class ContentLoadedUpdate(private val pair: Pair<String?, List<String>>) :
    (NewsDetailState) -> NewsDetailState {
    override fun invoke(state: NewsDetailState): NewsDetailState {
        return state.copy(
            title = pair.first,
            contentState = NewsContentState.COMPLETE.state,
            paragraphs = pair.second
        )
    }
}
