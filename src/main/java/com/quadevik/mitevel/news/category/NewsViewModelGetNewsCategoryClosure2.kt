/*
 * Loads the news category list for the current country and language, first from a stored copy and
 * then, if needed, from the server. The stored JSON and its last refresh time are kept per
 * lowercased "country_lang" key in NewsCategoryLocalSource, and the stored copy is seeded from a
 * bundled asset when it is empty. Categories restored this way reach the view model at once, and
 * the server call is skipped while they are recent. A successful, non-empty answer overwrites the
 * stored JSON and updates the state again.
 */
package com.quadevik.mitevel.news.category

import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.local.data.CountryLangEntity
import com.quadevik.mitevel.news.repository.NewsCategoryLocalSource
import kotlinx.coroutines.CoroutineScope
import network.ApiResult
import app.news.NewsCategoryRequest
import java.util.concurrent.atomic.AtomicReference

internal class NewsViewModelGetNewsCategoryClosure2(
    private val countryLangConfig: AtomicReference<CountryLangEntity?>,
    private val viewModel: NewsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both reads require countryLangConfig to hold a value; the key is lowercased, so "US" and
        // "EN" give "us_en".
        val country = countryLangConfig.get()!!.country.lowercase()
        val lang = countryLangConfig.get()!!.lang.lowercase()
        val key = "${country}_$lang"
        var restoredFromCache = false
        // If either part is empty, restoredFromCache stays false and the server is always asked.
        if (country.isNotEmpty() && lang.isNotEmpty()) {
            // Fall back to the categories bundled in the assets until the server has answered once
            val categoriesJson: String
            if (NewsCategoryLocalSource(key).newsCategories == "") {
                // A missing or unreadable asset yields "", which is stored, so the next call tries
                // the asset again.
                categoriesJson = runCatching { ContextUtils.getAppContext().assets.open("news_category/$key.json").bufferedReader().use { it.readText() } }.getOrDefault("")
                NewsCategoryLocalSource(key).newsCategories = categoriesJson
            } else {
                categoriesJson = NewsCategoryLocalSource(key).newsCategories
            }
            // Malformed JSON or an empty list leaves restoredFromCache false, forcing a server
            // request.
            val list = try {
                getGson().fromJson(categoriesJson, List::class.java)
            } catch (e: Throwable) {
                null
            }
            if (list != null && list.isNotEmpty()) {
                viewModel.updateState(NewsViewModelGetNewsCategoryClosure2x1x1x1(list.map { it.toString() }))
                restoredFromCache = true
            }
        }
        val now = System.currentTimeMillis()
        // Stored categories are refreshed from the server at most every five minutes
        if (restoredFromCache && now - NewsCategoryLocalSource(key).latestCategoryUpdateTime <= 300000L) {
            return
        }
        // The request sends country and language in their original case; only the storage key is
        // lowercased.
        val result = viewModel.newsHttpService().getNewsCategory(
            NewsCategoryRequest(countryLangConfig.get()!!.country, countryLangConfig.get()!!.lang)
        )
        if (result is ApiResult.Success) {
            if (result.value.data != null) {
                // The time is recorded whenever data is present, even if the category list turns
                // out empty.
                NewsCategoryLocalSource(key).latestCategoryUpdateTime = now
                val categories = result.value.data!!.category
                if (categories.isNotEmpty()) {
                    val json = getGson().toJson(categories)
                    if (json != NewsCategoryLocalSource(key).newsCategories) {
                        NewsCategoryLocalSource(key).newsCategories = json
                    }
                    viewModel.updateState(NewsViewModelGetNewsCategoryClosure2x2(categories))
                }
            }
        }
    }
}
