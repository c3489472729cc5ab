/*
 * One-shot effect sent after a save from this screen starts the offline download.
 */
package com.quadevik.mitevel.news.offline.setting

import com.quadevik.mitevel.base.BaseEffect

sealed class OfflineSettingEvent : BaseEffect() {
    object OnDownloadStarted : OfflineSettingEvent()
}
