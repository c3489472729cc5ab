package com.quadevik.mitevel.news.category

import com.airbnb.mvrx.MavericksState
import com.google.android.gms.ads.nativead.NativeAd
import com.quadevik.mitevel.news.export.data.News

/**
 * Mavericks state must be an immutable data class; updates copy it. Page starts null, hasMore
 * starts true, and recId starts empty, so the first load has no cursor.
 */
data class NewsViewState(
    val topStories: List<News> = emptyList(),
    val news: List<News> = emptyList(),
    val categoryList: List<String> = emptyList(),
    val categoryChanged: Boolean = false,
    val page: Int? = null,
    val isRefresh: Boolean = false,
    val recId: String = "",
    val hasMore: Boolean = true,
    val isFinish: Boolean = false,
    val isError: Boolean = false,
    val isDataChanged: Boolean = false,
    /** Set by the load steps when a page load ends (loaded, empty or failed). */
    val isLoadFinished: Boolean = false,
    val isLoading: Boolean = false,
    val isLoaded: Boolean = false,
    val ads:List<NativeAd> = emptyList(),
    /** The category's top stories have been set, from the cache or the server. */
    val isTopListLoaded: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
) : MavericksState
