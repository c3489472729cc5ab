/*
 * Selects the tab for a category name within the current view state, then reports a category show
 * event for it.
 */
package com.quadevik.mitevel.video.main

import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.video.category.VideoViewState
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import events.HomeCategoryEvent as ReportEvent
import video.CategoryConstants

internal class SelectCategoryHandler(
    private val fragment: VideoListFragment,
    private val category: String
) : (VideoViewState) -> Unit {
    override fun invoke(state: VideoViewState) {
        // 根据分类切换到对应的 tab
        val mixedCategoryList = mutableListOf<String>()
        // Index 0 is the pinned title, so the category at position k of state.categoryList maps to
        // tab k+1.
        mixedCategoryList.add(CategoryConstants.newsForYouTitle)
        mixedCategoryList.addAll(state.categoryList)
        // 未找到时下标等于列表长度
        val index = mixedCategoryList.takeWhile { it != category }.size
        // With two state categories the list has 3 entries, so a miss gives index 3 and nothing is
        // selected or reported.
        if (index < mixedCategoryList.size) {
            fragment.binding.tabLayout?.tabLayout?.let { tabLayout ->
                tabLayout.getTabAt(index)?.let {
                    tabLayout.selectTab(it, true)
                }
            }
            val event = ReportEvent(CommonEventValue.Action.SHOW)
            ApiExceptionMapper.trackCategory(category, category)
            event.report()
        }
    }
}
