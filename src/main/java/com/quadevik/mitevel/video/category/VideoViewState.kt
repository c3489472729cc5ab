/*
 * Immutable Mavericks state for a category video list: the loaded videos and category names, the
 * page number and recId, and boolean flags for refresh, loading more, errors, cached data, empty
 * results and no network.
 */
package com.quadevik.mitevel.video.category

import com.airbnb.mvrx.MavericksState
import com.quadevik.mitevel.video.export.data.Video

data class VideoViewState(
    val videos: List<Video> = emptyList(),
    val categoryChanged: Boolean = false,
    val categoryList: List<String> = emptyList(),
    val page: Int? = null,
    val recId: String = "",
    val hasMore: Boolean = true,
    val isFinish: Boolean = false,
    val isRefresh: Boolean = false,
    val isDataChanged: Boolean = false,
    val isError: Boolean = false,
    val isCache: Boolean = false,
    val empty: Boolean = false,
    val notNetwork: Boolean = false,
    val isLoadingMore: Boolean = false,
) : MavericksState
