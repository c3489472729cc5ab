/*
 * Turns the current selections into a DownloadConfig, stores it in OfflineDownloadManager, starts
 * the download, tells the view with OnDownloadStarted and reports a stat event. It stops without
 * saving when the category list is empty or no count is chosen.
 */
package com.quadevik.mitevel.news.offline.setting

import com.quadevik.mitevel.news.offline.manager.DownloadConfig
import com.quadevik.mitevel.news.offline.manager.OfflineDownloadManager
import com.quadevik.mitevel.news.stat.OfflineDownloadType
import com.quadevik.mitevel.news.stat.OfflineStatEvent

/**
 * 保存离线下载配置信息
 */
internal class OfflineSettingViewModelSaveConfigAndDownloadClosure(
    private val viewModel: OfflineSettingViewModel
) : (OfflineSettingState) -> Unit {
    override fun invoke(state: OfflineSettingState) {
        val chooseCategories = state.categoryItems
        if (chooseCategories.isEmpty()) {
            return
        }
        // Only chosen names are kept, so rows that exist with none chosen still save a config with
        // an empty category list.
        val categories = arrayListOf<String>()
        chooseCategories.forEach { item ->
            if (item.isChoose) {
                categories.add(item.category)
            }
        }
        val countItems = state.countItems
        var count = 0
        // The first chosen count wins; if 20 and 60 were both chosen, 20 is used.
        for (countItem in countItems) {
            if (countItem.isChoose) {
                count = countItem.count
                break
            }
        }
        // Zero means no option was chosen, so nothing is saved, started or reported.
        if (count == 0) {
            return
        }
        val config =
            DownloadConfig(
                categories,
                count
            )
        // The config is written before the download starts, and the effect is sent after that.
        OfflineDownloadManager.downloadConfig = config
        OfflineDownloadManager.startDownloadOfflineNews(false)
        viewModel.sendEffect(OfflineSettingEvent.OnDownloadStarted)

        // 手动下载埋点
        OfflineStatEvent(OfflineStatEvent.Action.DOWNLOAD)
            .apply {
                fromKey.set(OfflineDownloadType.SETTINGS)
                // Categories are reported in the list's toString form, e.g. [a, b].
                categoryKey.set(categories.toString())
                numKey.set(count)
                report()
            }
    }
}
