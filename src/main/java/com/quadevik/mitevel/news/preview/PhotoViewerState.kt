/*
 * Mavericks state holding the viewer's URL list and selected index.
 */
package com.quadevik.mitevel.news.preview

import com.airbnb.mvrx.MavericksState

data class PhotoViewerState(
    val urls: List<String> = emptyList(),
    val index: Int = 0
) : MavericksState
