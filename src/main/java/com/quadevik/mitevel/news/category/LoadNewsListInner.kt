/*
 * Loads one page of a news category, preferring a locally cached JSON result and falling back to
 * the startup-list endpoint. A parsed cache entry is pushed to the view model through
 * CachedNewsListUpdate, and its recId is stored into the shared requestRecId. A successful
 * response is saved back to the cache, reported as a timing stat and pushed through
 * NetworkNewsListUpdate. Failures and empty responses become LoadNewsFailedUpdate or
 * LoadNewsEmptyUpdate reducers.
 */
package com.quadevik.mitevel.news.category

import network.ApiResponse
import network.ApiResult
import com.fenmero.framework.frame.utils.getGson
import com.fenmero.global.stat.HttpReportStatEvent
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.news.repository.NewsCategoryCacheSource
import java.util.concurrent.atomic.AtomicReference
import app.news.NewsResultV2
import stat.StatEventBuilder

internal class LoadNewsListInner(
    private val cacheKey: AtomicReference<String?>,
    private val model: NewsViewModel,
    private val category: String,
    private val requestRecId: AtomicReference<String?>,
    private val page: Int
) {
    suspend fun run() {
        val isCache = AtomicReference<Boolean?>(false)
        val cache = NewsCategoryCacheSource.loadFromCache(cacheKey.get())
        if (cache.isNotEmpty()) {
            // Malformed cache JSON is swallowed and treated as a miss, so the network path still
            // runs.
            val cachedResult = try {
                getGson().fromJson(cache, NewsResultV2::class.java)
            } catch (e: Throwable) {
                null
            }
            if (cachedResult != null) {
                isCache.set(true)
                model.readState(CachedNewsListUpdate(page, cachedResult, model, isCache))
                requestRecId.set(cachedResult.recId)
            }
        }
        // A usable cache entry skips the network request
        if (isCache.get() == true) return
        val startAt = System.currentTimeMillis()
        val result = AtomicReference<ApiResult<ApiResponse<NewsResultV2>>?>()
        result.set(model.newsHttpService().getStartupList(AppLocalConfigManager.currentCountryLang.country, AppLocalConfigManager.currentCountryLang.lang, category))
        val cost = System.currentTimeMillis() - startAt
        if (result.get() is ApiResult.Success && (result.get() as ApiResult.Success).value.data != null) {
            // The stored copy has cacheTime stamped with the current time and is saved under the
            // same key that was read above.
            NewsCategoryCacheSource.saveToCache(cacheKey.get(), getGson().toJson((result.get() as ApiResult.Success<ApiResponse<NewsResultV2>>).value.data!!.copy(cacheTime = System.currentTimeMillis())))
            val statEvent = StatEventBuilder(HttpReportStatEvent.Action.CONNECT_SUCCESS)
            statEvent.uri.set("/v1/news/${category}_refresh_nocache")
            statEvent.elapsedTime.set(cost)
            statEvent.report()
            model.readState(NetworkNewsListUpdate(page, result, model, requestRecId))
        } else if (result.get() is ApiResult.Failure) {
            model.updateState(LoadNewsFailedUpdate(page))
        } else {
            model.updateState(LoadNewsEmptyUpdate(page))
        }
    }
}
