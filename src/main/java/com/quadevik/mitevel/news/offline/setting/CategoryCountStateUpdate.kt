/*
 * Reducer that replaces both the category list and the count list of an OfflineSettingState in a
 * single copy, keeping every other field.
 */
package com.quadevik.mitevel.news.offline.setting

/**
 * 更新分类条目 state 实体
 */
internal class CategoryCountStateUpdate(
    private val items: List<CategoryItem>,
    private val countItems: List<CountItem>
) : (OfflineSettingState) -> OfflineSettingState {
    override fun invoke(state: OfflineSettingState): OfflineSettingState {
        return state.copy(
            categoryItems = this.items,
            countItems = this.countItems
        )
    }
}
