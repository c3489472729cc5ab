/*
 * Immutable screen state holding the cached news entries loaded for one category plus a list of
 * native ads; both lists start empty until the view model fills them.
 */
package com.quadevik.mitevel.news.offline.category

import com.airbnb.mvrx.MavericksState
import com.google.android.gms.ads.nativead.NativeAd
import entity.CachedNewsEntry

data class OfflineCategoryState(
    val offlineNewsList: List<CachedNewsEntry> = emptyList(),
    val ads: List<NativeAd> = emptyList()
) : MavericksState
