/*
 * Turns list positions into news ids using the current state, then starts a preload of those ids
 * with the label "news_list".
 */
package com.quadevik.mitevel.news.rank

import com.quadevik.mitevel.news.preload.NewsPreloadWorker

internal class TopStoriesCategoryListFragmentInitViewScrollListenerOnIdleItemsVisibleClosure1x1(private val items: List<Int>) : Function1<TopStoriesCategoryState, Unit> {
    override fun invoke(state: TopStoriesCategoryState) {
        // Positions at or beyond news.size are dropped so indexing never goes out of range. For
        // example, positions [2, 7] over 5 items keep only 2.
        val newsList = items.filter { position ->
            position < state.news.size
        }.mapNotNull { position ->
            state.news[position]
        }.map {
            it.newsId
        }

        newsList.toString()

        NewsPreloadWorker.startPreload(
            "news_list",
            null,
            ArrayList(newsList)
        )
    }
}
