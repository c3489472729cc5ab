/*
 * State reducer that sets isWifiAutoDownload to the requested flag, copying every other field
 * unchanged.
 */
package com.quadevik.mitevel.news.offline.list

internal class OfflineViewModelToggleAutomaticDownloadClosure(val isOpen: Boolean) : (OfflineState) -> OfflineState {

    override fun invoke(state: OfflineState): OfflineState = state.copy(
        isWifiAutoDownload = isOpen
    )
}
