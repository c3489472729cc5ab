/*
 * Immutable Mavericks state for the offline news screen: cached entries grouped by string key,
 * download progress counters and flags, and loaded native ads.
 */
package com.quadevik.mitevel.news.offline.list

import com.airbnb.mvrx.MavericksState
import com.google.android.gms.ads.nativead.NativeAd
import com.quadevik.mitevel.news.offline.manager.OfflineDownloadManager
import entity.CachedNewsEntry

data class OfflineState(
    val offlineNewsMap: Map<String, List<CachedNewsEntry>> = mutableMapOf(),
    val isWifiAutoDownload: Boolean = OfflineDownloadManager.autoDownload,
    val currentDownloadCategory: String = "",
    val downloadTotalCount: Int = 0,
    val downloadSuccessCount: Int = 0,
    val isStartDowning: Boolean = false,
    val downloadTime: Long = 0,
    val ads: List<NativeAd> = listOf(),
) : MavericksState
