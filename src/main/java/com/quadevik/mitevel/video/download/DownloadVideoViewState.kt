/*
 * Screen state for the download list: loaded videos, current page, whether more pages may exist,
 * and whether loading is running.
 */
package com.quadevik.mitevel.video.download

import com.airbnb.mvrx.MavericksState
import com.quadevik.mitevel.video.export.data.DownloadVideo

data class DownloadVideoViewState(
    val videos: MutableList<DownloadVideo> = mutableListOf(),
    val page: Int = 1,
    val hasMore: Boolean = true,
    val isRequest: Boolean = false
) : MavericksState
