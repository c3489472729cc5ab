/*
 * User actions fed to the offline screen's view model, covering refresh, paging, retry, delete
 * confirmation, auto-download toggling, selection clearing and back.
 */
package com.quadevik.mitevel.news.offline.list

sealed class OfflineEvent {

    object RefreshRequested : OfflineEvent()

    object LoadMoreRequested : OfflineEvent()

    object RetryRequested : OfflineEvent()

    object DeleteConfirmed : OfflineEvent()
    object DeleteCancelled : OfflineEvent()

    data class ToggleAutomaticDownload(val isOpen: Boolean) : OfflineEvent()

    object SelectionCleared : OfflineEvent()

    object BackPressed : OfflineEvent()
}
