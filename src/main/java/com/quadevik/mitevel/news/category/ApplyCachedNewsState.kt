/*
 * Returns a state action that tags each cached story with the cache's recId. Stories without an
 * image URL get content from ContentParser.getNewsText. An empty cache falls back to the current
 * topStories.
 */
package com.quadevik.mitevel.news.category

import com.quadevik.mitevel.news.export.data.News
import app.news.ContentParser
import app.news.NewsTopResultV2

internal fun ApplyCachedNewsState(
    cached: NewsTopResultV2,
    viewModel: NewsViewModel,
): NewsViewState.() -> Unit = {
    val newList = ArrayList<News>()
    cached.news.forEach { item ->
        if (item.imageUrl.isNullOrEmpty()) {
            val imageUrl = ContentParser.getNewsText(item.newsId, false)
            newList.add(item.copy(content = imageUrl, recId = cached.recId))
            // Acts as continue, so the item is not added a second time below.
            return@forEach
        }
        newList.add(item.copy(recId = cached.recId))
    }
    // Keep the current stories when the cached result is empty
    if (newList.size <= 0) {
        newList.addAll(topStories)
    }
    viewModel.updateState(SetStoriesState(newList))
}
