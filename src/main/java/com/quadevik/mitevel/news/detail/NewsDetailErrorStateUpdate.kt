package com.quadevik.mitevel.news.detail

/**
 * Marks content loading as complete with content "-1" and no images when detail loading fails
 * and no cached item is available.
 */
object NewsDetailErrorStateUpdate : (NewsDetailState) -> NewsDetailState {
    /**
     * The "-1" content is a marker value paired with COMPLETE, so loading ends instead of waiting.
     */
    override fun invoke(state: NewsDetailState): NewsDetailState {
        return state.copy(
            content = "-1",
            newsContentState = NewsContentState.COMPLETE.state,
            imageUrls = listOf()
        )
    }
}
