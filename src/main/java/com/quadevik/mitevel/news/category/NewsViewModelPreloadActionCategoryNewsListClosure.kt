/*
 * Prefetches a news category's list in the background and saves it to a local cache, so a later
 * load can read it instead of waiting on the network. Invoking the closure runs up to two stages,
 * one after the other. The first refreshes page 1 and runs only when page is 1, the remote refresh
 * flag is on and enablePreload is true. The second fetches page + 1 and runs only when the remote
 * next-page flag is on and enablePreload is true. Each stage moves to the IO dispatcher and times
 * its request. Only a successful result with non-null data is reported as a stat event, stamped
 * with a cache time, serialized with Gson and saved under a key built from the current country and
 * language.
 */
package com.quadevik.mitevel.news.category

import adconfig.RemoteConfigImpl
import app.news.NewsRequest
import com.fenmero.framework.frame.utils.getGson
import com.fenmero.global.stat.HttpReportStatEvent
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.news.repository.NewsCategoryCacheSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResult
import stat.StatEventBuilder

/**
 * All fields are fixed at construction. category goes into the request and the stat uri, while
 * categoryKey goes only into the cache key, so the two may differ.
 */
internal class NewsViewModelPreloadActionCategoryNewsListClosure(
    private val page: Int,
    private val enablePreload: Boolean,
    private val model: NewsViewModel,
    private val recId: String,
    private val category: String,
    private val categoryKey: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Example: page 1 with both flags on runs both stages and fetches pages 1 and 2, while
        // page 3 skips this stage and only fetches page 4 below.
        if (page == 1 &&
            RemoteConfigImpl.enablePreloadRefresh2 &&
            enablePreload
        ) {
            withContext(Dispatchers.IO) {
                val startTime = System.currentTimeMillis()
                val result = model.newsHttpService().getNewsList(
                    NewsRequest(
                        recId = recId,
                        page = page,
                        category = category,
                        country = AppLocalConfigManager.currentCountryLang.country,
                        lang = AppLocalConfigManager.currentCountryLang.lang,
                        2,
                        0
                    )
                )
                // The key changes with country, language, category key, page and recId, so a
                // change in any of them gives a separate entry; for example, us, en, tech, page 1
                // and r1 give preload_us_en_tech_1_r1.
                val cacheKey =
                    "preload_${AppLocalConfigManager.currentCountryLang.country}_${AppLocalConfigManager.currentCountryLang.lang}_${categoryKey}_${page}_${recId}"
                // This is taken after the request returns and after the key is built, so the
                // elapsed time covers the network call plus building the key.
                val duration = System.currentTimeMillis() - startTime

                // A failed result or null data is dropped without notice: no stat is reported and
                // saveToCache is not called.
                if (result is ApiResult.Success) {
                    val response = result.response
                    if (response.data != null) {
                        // 上报预加载行为（相当于刷新一次）
                        StatEventBuilder(HttpReportStatEvent.Action.CONNECT_SUCCESS)
                            .apply {
                                this.uri.set("/v1/news/${category}_cache_refresh")
                                this.elapsedTime.set(duration)
                            }
                            .report()

                        // cacheTime records when the response is saved, not when the request
                        // began.
                        val cacheData = response.data!!.copy(
                            cacheTime = System.currentTimeMillis()
                        )
                        val cacheJson = getGson().toJson(cacheData)
                        NewsCategoryCacheSource.saveToCache(cacheKey, cacheJson)
                    }
                }
            }
        }
        // This stage does not depend on how the refresh stage turned out; with page 1 it still
        // fetches page 2 even if page 1 returned no data.
        if (RemoteConfigImpl.enablePreloadNext2 &&
            enablePreload
        ) {
            val nextPage = page + 1
            withContext(Dispatchers.IO) {
                val startTime = System.currentTimeMillis()
                val result = model.newsHttpService().getNewsList(
                    NewsRequest(
                        recId = recId,
                        page = nextPage,
                        category = category,
                        country = AppLocalConfigManager.currentCountryLang.country,
                        lang = AppLocalConfigManager.currentCountryLang.lang,
                        2,
                        0
                    )
                )
                // This key uses nextPage, so page 3 with us, en, tech and r1 gives
                // preload_us_en_tech_4_r1.
                val cacheKey =
                    "preload_${AppLocalConfigManager.currentCountryLang.country}_${AppLocalConfigManager.currentCountryLang.lang}_${categoryKey}_${nextPage}_${recId}"
                val duration = System.currentTimeMillis() - startTime

                if (result is ApiResult.Success) {
                    val response = result.response
                    if (response.data != null) {
                        // 上报预加载行为（相当于加载更多）
                        StatEventBuilder(HttpReportStatEvent.Action.CONNECT_SUCCESS)
                            .apply {
                                // The uri carries the fetched page, so category tech with page 3
                                // reports /v1/news/tech_cache_page_4.
                                this.uri.set("/v1/news/${category}_cache_page_${nextPage}")
                                this.elapsedTime.set(duration)
                            }
                            .report()

                        val cacheData = response.data!!.copy(
                            cacheTime = System.currentTimeMillis()
                        )
                        val cacheJson = getGson().toJson(cacheData)
                        NewsCategoryCacheSource.saveToCache(cacheKey, cacheJson)
                    }
                }
            }
        }

    }
}
