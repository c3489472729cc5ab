/*
 * Holds the search screen's Mavericks state: cached trending news and discover topics, saved
 * search history and the rotating topic text. Every field defaults to empty, so an initial state
 * needs no arguments.
 */
package com.quadevik.mitevel.news.search

import com.airbnb.mvrx.MavericksState
import com.quadevik.mitevel.news.export.data.DiscoverTopic
import com.quadevik.mitevel.news.export.data.TrendingNews
import entity.SearchEntity

data class SearchState(
    val trendingNews: List<TrendingNews> = emptyList(),
    val discoverTopics: List<DiscoverTopic> = emptyList(),
    val history: List<SearchEntity> = emptyList(),
    val dynamicTopic: String = "",
    val trendingIndex: Int = 0
) : MavericksState
