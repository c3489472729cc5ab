/*
 * Reducer that replaces topStories and sets isDataChanged so observers see the new list.
 */
package com.quadevik.mitevel.news.category

import com.quadevik.mitevel.news.export.data.News

internal fun SetStoriesState(stories: List<News>): NewsViewState.() -> NewsViewState = {
    copy(topStories = stories, isDataChanged = true)
}
