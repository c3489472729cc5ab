/*
 * Favorites screen state: loaded news, last page, whether more may follow, and the loading flag.
 */
package com.quadevik.mitevel.news.favorites

import com.airbnb.mvrx.MavericksState
import com.quadevik.mitevel.news.export.data.News

data class FavoritesNewsViewState(
    val news: List<News> = emptyList(),
    val page: Int = 1,
    val hasMore: Boolean = true,
    val isRequest: Boolean = false,
) : MavericksState
