/*
 * Fetches news categories for the current country and language, and builds category rows and count
 * rows. It marks each row chosen from the saved download config, then pushes both lists into state
 * through one CategoryCountStateUpdate. A failed call or a null data body leaves state as it was,
 * and no error is surfaced.
 */
package com.quadevik.mitevel.news.offline.setting

import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.news.offline.manager.OfflineDownloadManager
import kotlinx.coroutines.CoroutineScope
import network.ApiResult
import app.news.NewsCategoryRequest

/**
 * 加载数据
 */
internal class OfflineSettingViewModelGetCategoryClosure(
    private val viewModel: OfflineSettingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // newsHttpService is invoked to get the service first; the request carries country and
        // language from AppLocalConfigManager.
        val valueResult = viewModel.newsHttpService.invoke().getNewsCategory(
            NewsCategoryRequest(
                AppLocalConfigManager.currentCountryLang.country,
                AppLocalConfigManager.currentCountryLang.lang
            )
        )
        // Only Success is handled; every other ApiResult falls into the empty else branch.
        when (valueResult) {
            is ApiResult.Success -> {
                // A null data field also skips the update, so the screen keeps its previous lists.
                valueResult.response.data?.let { value ->
                    val categoryItems = arrayListOf<CategoryItem>()
                    // The first row always has an empty category name; its isChoose depends on
                    // whether the saved category list contains that same empty name.
                    categoryItems.add(
                        CategoryItem(
                            category = "",
                            isChoose = OfflineDownloadManager.downloadConfig.categoryList.contains("")
                        )
                    )
                    // Server categories follow in response order, and each is chosen if the saved
                    // config lists it by exact name.
                    value.category.forEach { category ->
                        categoryItems.add(
                            CategoryItem(
                                category = category,
                                isChoose = OfflineDownloadManager.downloadConfig.categoryList.contains(
                                    category
                                )
                            )
                        )
                    }
                    // Four fixed options: 20, 40, 60 and 80. A saved count of 40 marks only the
                    // second one. A saved count outside these, e.g. 50, leaves all four unchosen,
                    // and the save then returns early.
                    val countItems = arrayListOf<CountItem>()
                    countItems.add(
                        CountItem(
                            count = 20,
                            isChoose = 20 == OfflineDownloadManager.downloadConfig.count
                        )
                    )
                    countItems.add(
                        CountItem(
                            count = 40,
                            isChoose = 40 == OfflineDownloadManager.downloadConfig.count
                        )
                    )
                    countItems.add(
                        CountItem(
                            count = 60,
                            isChoose = 60 == OfflineDownloadManager.downloadConfig.count
                        )
                    )
                    countItems.add(
                        CountItem(
                            count = 80,
                            isChoose = 80 == OfflineDownloadManager.downloadConfig.count
                        )
                    )
                    // Both lists enter state together in one update.
                    viewModel.updateState(
                        CategoryCountStateUpdate(
                            items = categoryItems,
                            countItems = countItems
                        )
                    )
                }
            }
            else -> {}
        }
    }
}
