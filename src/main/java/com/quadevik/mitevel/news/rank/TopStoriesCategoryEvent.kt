/*
 * Event asking for one category's top stories, optionally narrowed by a recId.
 */
package com.quadevik.mitevel.news.rank

sealed class TopStoriesCategoryEvent {
    data class GetTopStoriesCategoryNews(val recId: String = "", val category: String) : TopStoriesCategoryEvent()
}
