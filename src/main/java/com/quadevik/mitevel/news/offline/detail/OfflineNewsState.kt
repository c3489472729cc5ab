/*
 * Holds the loaded cached entry, null until a load finds one.
 */
package com.quadevik.mitevel.news.offline.detail

import com.airbnb.mvrx.MavericksState
import entity.CachedNewsEntry

data class OfflineNewsState(val offlineNews: CachedNewsEntry? = null) : MavericksState
