/*
 * Immutable Mavericks state for the detail screen; every field has a default, so it builds with no
 * arguments and videoInfo stays null until set.
 */
package com.quadevik.mitevel.video.detail

import com.airbnb.mvrx.MavericksState
import com.google.android.gms.ads.nativead.NativeAd
import com.quadevik.mitevel.video.export.data.Video

data class VideoDetailState(
    val isDownload: Boolean = false,
    val relatedVideos: List<Video> = emptyList(),
    val ads: List<NativeAd> = emptyList(),
    val videoInfo: Video? = null
) : MavericksState
