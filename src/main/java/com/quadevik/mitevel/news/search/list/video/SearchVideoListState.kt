/*
 * Holds the search screen's video list state for Mavericks: the query, a next-page flag and id,
 * the loaded videos, and request and error flags.
 */
package com.quadevik.mitevel.news.search.list.video

import com.airbnb.mvrx.MavericksState
import videomodel.VideoItem

data class SearchVideoListState(
    val search: String = "",
    val isNext: Boolean = true,
    val recId: String = "",
    val videos: List<VideoItem> = emptyList(),
    val isRequest: Boolean = false,
    val showError: Boolean = false,
) : MavericksState
