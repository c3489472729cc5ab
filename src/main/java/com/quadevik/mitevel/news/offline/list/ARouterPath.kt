package com.quadevik.mitevel.news.offline.list

/**
 * Route paths the offline list opens.
 */
object ARouterPath {
    /** The offline download settings page (OfflineSettingActivity). */
    const val PATH_SETTING_OFFLINE = "/news/offline/setting"

    /**
     * The download history list. No page registers this path, so navigating to it ends in the
     * callback's onLost, where the list starts a download with the saved settings.
     */
    const val PATH_OFFLINE_DOWNLOAD_HISTORY_LIST = "/news/offline/download/history"
}
