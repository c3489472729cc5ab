/*
 * Immutable screen state for searching articles, holding the query, the loaded results, the paging
 * cursor and the request and error flags.
 */
package com.quadevik.mitevel.news.search.list.articles

import com.airbnb.mvrx.MavericksState
import com.quadevik.mitevel.news.export.data.News

data class SearchNewsListState(
    val search: String = "",
    val isNext: Boolean = true,
    val recId: String = "",
    val news: List<News> = emptyList(),
    val isRequest: Boolean = false,
    val showError: Boolean = false
) : MavericksState
