/*
 * Loads one page of headline news into the view model's state and then warms the cache for later
 * requests. On the IO dispatcher it tries the cached JSON for this country, language, page and rec
 * id unless force is set. When no cached page was taken, it falls back to the HTTP service. A
 * successful response is cached, stamped with its fetch time, before a state closure reads it.
 * Remote config flags may then trigger a refetch of page 1 and a preload of the next page, and
 * both of these only touch the cache.
 */
package com.quadevik.mitevel.news.category

import adconfig.RemoteConfigImpl
import network.ApiResponse
import network.ApiResult
import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.news.repository.NewsCategoryCacheSource
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.news.NewsRequest
import app.news.NewsResultV2

internal class NewsViewModelGetHeadlineNewsListClosure(
    private val viewModel: NewsViewModel,
    private val recId: String,
    private val page: Int,
    private val force: Boolean,
    private val refresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState(NewsViewModelGetHeadlineNewsListClosure1x1)
        // Mutable holders shared with the state closures; mRecId starts as the caller's id and is
        // replaced by the cached page's id, which the preload requests below then use.
        val mRecId = AtomicReference<String?>().apply { set(recId) }
        // The key format is country_lang_headline_page_recId, so country us, lang en, page 2 and
        // recId abc give us_en_headline_2_abc.
        val cacheKey = AtomicReference<String?>()
            .apply {
                set("${AppLocalConfigManager.currentCountryLang.country}_${AppLocalConfigManager.currentCountryLang.lang}_headline_${page}_${mRecId.get()}")
            }
        withContext(Dispatchers.IO) {
            // This holder is passed to the cache state closure, and the network fetch below is
            // skipped only if it reads true afterwards.
            val isCache = AtomicReference<Boolean?>(false)
            // serve the cached page first unless a reload is forced
            if (!force) {
                val cached = NewsCategoryCacheSource.loadFromCache(cacheKey.get())
                if (cached.isNotEmpty()) {
                    // Unparseable cached JSON yields null and is handled like a cache miss.
                    val cacheResult = runCatching { getGson().fromJson(cached, NewsResultV2::class.java) }.getOrNull()
                    if (cacheResult != null) {
                        viewModel.readState(
                            NewsViewModelGetHeadlineNewsListClosure1x2x1x1(page, cacheResult, isCache, viewModel, refresh)
                        )
                        mRecId.set(cacheResult.recId)
                    }
                }
            }
            // This returns only from the IO block, so the preload steps below still run.
            if (isCache.get() == true) return@withContext

            val newsResult = AtomicReference<ApiResult<ApiResponse<NewsResultV2>>?>()
            // The request uses the constructor's recId, not mRecId.
            newsResult.set(
                viewModel.newsHttpService().getHeadlines(
                    NewsRequest(
                        recId = recId,
                        page = page,
                        newsType = 3,
                        country = AppLocalConfigManager.currentCountryLang.country,
                        lang = AppLocalConfigManager.currentCountryLang.lang
                    )
                )
            )
            val result = newsResult.get()
            if (result is ApiResult.Success && result.response.data != null) {
                val end = System.currentTimeMillis()
                // The data is stored with cacheTime set to now, before the state closure reads the
                // result holder.
                NewsCategoryCacheSource.saveToCache(
                    cacheKey.get(),
                    getGson().toJson(result.response.data!!.copy(cacheTime = end))
                )
                viewModel.readState(
                    NewsViewModelGetHeadlineNewsListClosure1x2x2(page, newsResult, cacheKey, viewModel, mRecId, refresh)
                )
            } else if (result is ApiResult.Success) {
                // A success without data still leads to a state update but leaves the cache
                // untouched.
                viewModel.updateState(NewsViewModelGetHeadlineNewsListClosure1x2x3(page, refresh))
            } else {
                // Any non-success result marks this page as finished and in error.
                viewModel.updateState { copy(page = this@NewsViewModelGetHeadlineNewsListClosure.page, isRefresh = refresh, isFinish = true, isError = true) }
            }
        }
        // For page 1, this refetches with newsType 2 and overwrites the same cache key built from
        // the original recId, even if mRecId changed; no state is updated.
        if (page == 1 && RemoteConfigImpl.enablePreloadRefresh2) {
            withContext(Dispatchers.IO) {
                val result = viewModel.newsHttpService().getHeadlines(
                    NewsRequest(
                        recId = mRecId.get().orEmpty(),
                        page = page,
                        newsType = 2,
                        country = AppLocalConfigManager.currentCountryLang.country,
                        lang = AppLocalConfigManager.currentCountryLang.lang
                    )
                )
                if (result is ApiResult.Success && result.response.data != null) {
                    val end = System.currentTimeMillis()
                    NewsCategoryCacheSource.saveToCache(
                        cacheKey.get(),
                        getGson().toJson(result.response.data!!.copy(cacheTime = end))
                    )
                }
            }

        }
        if (RemoteConfigImpl.enablePreloadNext2) {
            // preload the following page into the cache
            withContext(Dispatchers.IO) {
                val result = viewModel.newsHttpService().getHeadlines(
                    NewsRequest(
                        recId = mRecId.get().orEmpty(),
                        page = page + 1,
                        newsType = 2,
                        country = AppLocalConfigManager.currentCountryLang.country,
                        lang = AppLocalConfigManager.currentCountryLang.lang
                    )
                )
                // The key is rebuilt for page + 1 with the current mRecId, so page 2 and recId abc
                // give us_en_headline_3_abc.
                cacheKey.set(
                    "${AppLocalConfigManager.currentCountryLang.country}_${AppLocalConfigManager.currentCountryLang.lang}_headline_${page + 1}_${mRecId.get()}"
                )
                if (result is ApiResult.Success && result.response.data != null) {
                    val end = System.currentTimeMillis()
                    NewsCategoryCacheSource.saveToCache(
                        cacheKey.get(),
                        getGson().toJson(result.response.data!!.copy(cacheTime = end))
                    )
                }
            }
        }
    }
}
