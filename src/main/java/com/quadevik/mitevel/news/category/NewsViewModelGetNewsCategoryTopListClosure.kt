/*
 * Suspend function that loads the top stories for one category. It builds the key
 * country_lang_top_category, for example us_en_top_sports. It shares that key and a false cache
 * flag, both in AtomicReferences, with NewsViewModelGetNewsCategoryTopListClosure1x2. It applies
 * NewsViewModelGetNewsCategoryTopListClosure1x1 through updateState, then runs the 1x2 block on
 * Dispatchers.IO.
 */
package com.quadevik.mitevel.news.category

import com.quadevik.mitevel.base.local.AppLocalConfigManager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NewsViewModelGetNewsCategoryTopListClosure(
    private val category: String,
    private val viewModel: NewsViewModel,
    private val force: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cacheKey = AtomicReference<String?>(
            AppLocalConfigManager.currentCountryLang.country + "_" + AppLocalConfigManager.currentCountryLang.lang + "_top_" + category
        )
        val isCache = AtomicReference<Boolean?>(false)
        viewModel.updateState(NewsViewModelGetNewsCategoryTopListClosure1x1)
        withContext(
            Dispatchers.IO,
            NewsViewModelGetNewsCategoryTopListClosure1x2(cacheKey, viewModel, isCache, force, category)
        )
    }
}
