/*
 * Coroutine body that loads one page of a category. It first applies a starting-state reducer,
 * then builds a cache key from the locale, the MD5 of the category, the page and the recId. It
 * runs LoadNewsListInner on the IO dispatcher and then calls model.fetchNews.
 */
package com.quadevik.mitevel.news.category

import com.fenmero.framework.frame.utils.CategoryKeys
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NewsViewModelGetLoadNewsListClosure(
    private val model: NewsViewModel,
    private val category: String,
    private val recId: String,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.updateState(NewsViewModelGetLoadNewsListClosure1x1(page))
        val normalized = CategoryKeys.md5(category)
        val requestRecId = AtomicReference<String?>()
        requestRecId.set(recId)
        // Cache key: country_lang_category_page_recId
        val cacheKey = AtomicReference<String?>()
        cacheKey.set("${AppLocalConfigManager.currentCountryLang.country}_${AppLocalConfigManager.currentCountryLang.lang}_${normalized}_${page}_${requestRecId.get()}")
        withContext(Dispatchers.IO) {
            LoadNewsListInner(cacheKey, model, category, requestRecId, page).run()
        }
        // Passes requestRecId as it stands after the load, which a cache hit or a network update
        // may have replaced with the result's recId.
        model.fetchNews(scope, category, normalized, page, requestRecId.get())
    }
}
