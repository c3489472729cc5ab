/*
 * Flips the selection of the category row whose name matches the tapped item, then stores the new
 * list with ToggleCategoryStateUpdate.
 */
package com.quadevik.mitevel.news.offline.setting

internal class OfflineSettingViewModelOnToggleCategoryClosure(
    private val viewModel: OfflineSettingViewModel,
    private val categoryItem: CategoryItem
) : (OfflineSettingState) -> Unit {
    override fun invoke(state: OfflineSettingState) {
        val categoryItems = arrayListOf<CategoryItem>()
        state.categoryItems.forEach { item ->
            if (item.category == categoryItem.category) {
                categoryItems.add(
                    CategoryItem(
                        category = item.category,
                        isChoose = !item.isChoose
                    )
                )
            } else {
                // Other rows are reused unchanged, and list order is kept.
                categoryItems.add(item)
            }
        }
        viewModel.updateState(ToggleCategoryStateUpdate(categoryItems))
    }
}
