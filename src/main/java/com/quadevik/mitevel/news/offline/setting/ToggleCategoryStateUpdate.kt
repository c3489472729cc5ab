/*
 * Reducer that replaces only the category list in OfflineSettingState and keeps every other field.
 */
package com.quadevik.mitevel.news.offline.setting

/**
 * 更新分类条目 state 实体
 */
internal class ToggleCategoryStateUpdate(
    private val items: List<CategoryItem>
) : (OfflineSettingState) -> OfflineSettingState {
    override fun invoke(state: OfflineSettingState): OfflineSettingState {
        return state.copy(categoryItems = this.items)
    }
}
