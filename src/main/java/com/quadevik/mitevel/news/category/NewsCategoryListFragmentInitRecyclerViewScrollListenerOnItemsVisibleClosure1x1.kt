/*
 * Turns visible list positions into news ids from the current state and starts preloading them
 * under "news_list".
 */
package com.quadevik.mitevel.news.category

import com.quadevik.mitevel.news.preload.NewsPreloadWorker

internal class NewsCategoryListFragmentInitRecyclerViewScrollListenerOnItemsVisibleClosure1x1(val items: List<Int>) : (NewsViewState) -> Unit {
    override fun invoke(it: NewsViewState) {
        // Positions past the end are dropped. For example, items [3, 8] with 5 news yield only the
        // id at index 3.
        val newsIds = items.mapNotNull { index ->
            if (index < it.news.size){
                it.news[index].newsId
            } else {
                null
            }
        }
        newsIds.toString()

        NewsPreloadWorker.startPreload("news_list", null, newsIds)
    }
}
