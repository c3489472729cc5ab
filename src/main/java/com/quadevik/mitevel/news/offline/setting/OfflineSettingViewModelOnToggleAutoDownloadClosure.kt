/*
 * Reducer that sets isWifiAutoDownload to the given flag and leaves the category and count lists
 * untouched.
 */
package com.quadevik.mitevel.news.offline.setting

/**
 * 设置是否自动下载
 */
internal class OfflineSettingViewModelOnToggleAutoDownloadClosure(
    private val isOpen: Boolean
) : (OfflineSettingState) -> OfflineSettingState {
    override fun invoke(state: OfflineSettingState): OfflineSettingState {
        return state.copy(isWifiAutoDownload = this.isOpen)
    }
}
