/*
 * Mavericks state for the offline settings: category and count option lists, plus an auto-download
 * flag defaulting to OfflineDownloadManager.autoDownload.
 */
package com.quadevik.mitevel.news.offline.setting

import com.airbnb.mvrx.MavericksState
import com.quadevik.mitevel.news.offline.manager.OfflineDownloadManager

data class OfflineSettingState(
    val categoryItems: List<CategoryItem> = emptyList(),
    val isWifiAutoDownload: Boolean = OfflineDownloadManager.autoDownload,
    val countItems: List<CountItem> = emptyList()
) : MavericksState
