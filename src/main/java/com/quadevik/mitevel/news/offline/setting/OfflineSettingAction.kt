/*
 * Lists the user intents the offline setting screen can send: load categories, pick a count,
 * toggle auto-download or one category, and save the config.
 */
package com.quadevik.mitevel.news.offline.setting

sealed class OfflineSettingAction {
    /**
     * 加载分类列表数据
     */
    object OnLoadCategories : OfflineSettingAction()

    /**
     * 选择个数
     */
    data class OnChooseCount(val item: CountItem) : OfflineSettingAction()

    /**
     * 条目列表点击事件响应
     */
    data class OnToggleAutoDownload(val isOpen: Boolean) : OfflineSettingAction()

    /**
     * 条目列表点击事件响应
     */
    data class OnToggleCategory(val categoryItem: CategoryItem) : OfflineSettingAction()

    /**
     * 保存离线下载设置到本地
     */
    object OnSaveConfig : OfflineSettingAction()
}
