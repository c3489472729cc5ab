/*
 * Loads the for-you list under the key country_lang_top, for example us_en_top, which has no
 * category suffix. It first clears the finish, error and data-changed flags, then runs
 * loadNewsForYouTop on Dispatchers.IO.
 */
package com.quadevik.mitevel.news.category

import com.quadevik.mitevel.base.local.AppLocalConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NewsViewModelGetNewsForYouTopListClosure(
    private val viewModel: NewsViewModel,
    private val force: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cacheKey =
            AppLocalConfigManager.currentCountryLang.country + "_" + AppLocalConfigManager.currentCountryLang.lang + "_top"
        viewModel.updateState(ResetNewsViewState)
        withContext(Dispatchers.IO) {
            loadNewsForYouTop(cacheKey, viewModel, force)
        }
    }
}
