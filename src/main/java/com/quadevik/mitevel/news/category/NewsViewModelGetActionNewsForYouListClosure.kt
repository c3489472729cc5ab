/*
 * Loads one page of the For You feed on Dispatchers.IO, trying a preload cache entry first and
 * falling back to the network. A cache entry that parses is handed to the view model as
 * CacheForYouNewsResult, and its recId replaces the requested one. The method then preloads the
 * next page and returns without any request. Otherwise getForYou is called with the stored step
 * plus one. A response with data is passed on as NetworkForYouNewsResult and the step is saved,
 * while anything else sets a loading or error state and sends stat reports. Both network outcomes
 * end by preloading the next page.
 */
package com.quadevik.mitevel.news.category

import com.fenmero.framework.frame.utils.getGson
import com.fenmero.global.stat.StartupReportStatEvent
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.news.repository.NewsCategoryCacheSource
import com.quadevik.mitevel.news.repository.NewsLocalGlobalSource
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import network.ApiResult
import app.news.NewsRequest
import app.news.NewsResultV2
import report.AppReport
import stat.StatEventBuilder

class NewsViewModelGetActionNewsForYouListClosure(
    private val viewModel: NewsViewModel,
    private val recId: String,
    private val page: Int,
    private val refresh: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState(SetForYouPage(page))
        val requestRecId = AtomicReference<String?>(recId)
        val nextCacheKey = AtomicReference<String?>()
        val country = AppLocalConfigManager.currentCountryLang.country
        val lang = AppLocalConfigManager.currentCountryLang.lang
        // 预加载写入的缓存 key
        nextCacheKey.set("preload_${country}_${lang}_foryou_${page}_${requestRecId.get()}")
        // Same key without the prefix, which the result handlers use to save the page for normal
        // reads.
        val normalCacheKey: String =
            "${AppLocalConfigManager.currentCountryLang.country}_${AppLocalConfigManager.currentCountryLang.lang}_foryou_${page}_${requestRecId.get()}"
        withContext(Dispatchers.IO) {
            val cacheUsed = AtomicReference<Boolean?>(false)
            val cachedJson = NewsCategoryCacheSource.loadFromCache(nextCacheKey.get()!!)
            if (cachedJson.isNotEmpty()) {
                // Unparseable JSON gives null here, so cacheUsed stays false and the network path
                // runs.
                runCatching { getGson().fromJson(cachedJson, NewsResultV2::class.java) }.getOrNull()?.let { cached ->
                    cacheUsed.set(true)
                    viewModel.readState(
                        CacheForYouNewsResult(
                            page,
                            cached,
                            viewModel,
                            kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = nextCacheKey.get()!! },
                            normalCacheKey,
                            kotlin.jvm.internal.Ref.BooleanRef().apply { element = cacheUsed.get() == true },
                            cached,
                            refresh,
                        )
                    )
                    // The cached payload's recId, not the requested one, drives the next-page
                    // preload below.
                    requestRecId.set(cached.recId)
                }
            }
            // Returning early means a usable cache entry never triggers a network request for this
            // page.
            if (cacheUsed.get() == true) {
                viewModel.preloadNextPage(this, page, requestRecId.get())
                return@withContext
            }

            // The step is only written back on success, so a failed request retries with the same
            // step value next time.
            val startState = NewsLocalGlobalSource().actionForYouStep + 1
            val startTime = System.currentTimeMillis()
            val result = AtomicReference<ApiResult<ApiResponse<NewsResultV2>>?>()
            val repository = viewModel.newsHttpService()
            result.set(
                repository.getForYou(
                    NewsRequest(
                        recId,
                        page,
                        null,
                        AppLocalConfigManager.currentCountryLang.country,
                        AppLocalConfigManager.currentCountryLang.lang,
                        3,
                        startState,
                        12,
                    )
                )
            )
            val costMs = System.currentTimeMillis() - startTime

            val value = result.get()
            // A Success whose data is null is not treated as success and falls into the else
            // branch.
            if (value is ApiResult.Success && value.value.data != null) {
                NewsLocalGlobalSource().actionForYouStep = startState
                viewModel.readState(
                    NetworkForYouNewsResult(
                        page,
                        kotlin.jvm.internal.Ref.ObjectRef<ApiResult<ApiResponse<NewsResultV2>>>().apply { element = result.get()!! },
                        viewModel,
                        kotlin.jvm.internal.Ref.ObjectRef<String?>().apply { element = requestRecId.get() },
                        normalCacheKey,
                        refresh,
                        costMs,
                    )
                )
            } else {
                // 请求api-fail
                if (result.get() is ApiResult.Failure<*>) {
                    viewModel.updateState(SetForYouLoading(page, refresh))
                } else {
                    viewModel.updateState(SetForYouError(page, refresh))
                }
                val stat = StatEventBuilder(StartupReportStatEvent.Action.ERROR)
                stat.uri.set("/v1/news/foryou_nocache_refresh")
                stat.elapsedTime.set(costMs)
                stat.report()
                AppReport.reportClearCacheClick("news_list")
            }

            // On this path requestRecId still equals the recId passed in, because only the cache
            // branch changes it and that branch has already returned.
            viewModel.preloadNextPage(this, page, requestRecId.get())
        }
    }
}
