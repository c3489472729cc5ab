/*
 * On each polling tick, shows a randomly picked trending headline as the dynamic topic, and leaves
 * state unchanged when no trending news is loaded.
 */
package com.quadevik.mitevel.news.search

internal class PollingTickReducer(
    private val model: SearchViewModel
) : (SearchState) -> Unit {
    override fun invoke(oldState: SearchState) {
        // random() on an empty range throws, so this guard also keeps ticks before data loads from
        // crashing.
        if (oldState.trendingNews.isNotEmpty()) {
            val randomIndex = oldState.trendingNews.indices.random()
            model.updateState { copy(dynamicTopic = oldState.trendingNews[randomIndex].title) }
        }
    }
}
