/*
 * Fills the search state's trending news and discover topics from TrendingCacheStore, using empty
 * lists when nothing is stored.
 */
package com.quadevik.mitevel.news.search

internal object LoadLocalDataReducer : (SearchState) -> SearchState {
    override fun invoke(oldState: SearchState): SearchState {
        return oldState.copy(
            trendingNews = TrendingCacheStore.trendingNewsList?.trendingNews ?: emptyList(),
            discoverTopics = TrendingCacheStore.discoverTopicList?.topics ?: emptyList()
        )
    }
}
