/*
 * Loads the for-you top stories for a cache key, cache first. Cached JSON that parses is applied
 * to the view state at once. The network is called only when there is no usable cache or a refresh
 * is forced. On success with non-null data, the result is stamped with cacheTime, saved back as
 * JSON under the same key, reported as a timing stat, and then applied through
 * ApplyNetworkNewsState. A failed call or null data leaves both the state and the cache unchanged.
 */
package com.quadevik.mitevel.news.category

import com.fenmero.framework.frame.utils.getGson
import com.fenmero.global.stat.HttpReportStatEvent
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.news.repository.NewsCategoryCacheSource
import network.ApiResult
import app.news.NewsRequest
import app.news.NewsTopResultV2
import stat.StatEventBuilder

suspend fun loadNewsForYouTop(
    cacheKey: String,
    viewModel: NewsViewModel,
    force: Boolean,
) {
    var hasCache = false
    val cacheJson = NewsCategoryCacheSource.loadFromCache(cacheKey)
    if (cacheJson.isNotEmpty()) {
        // Malformed JSON becomes null here instead of throwing, so it counts as no cache.
        val cached = kotlin.runCatching {
            val gson = getGson()
            gson.fromJson(cacheJson, NewsTopResultV2::class.java)
        }.getOrNull()
        if (cached != null) {
            viewModel.readState(ApplyCachedNewsState(cached, viewModel))
            hasCache = true
        }
    }
    // A cached result is enough unless a refresh is forced
    if (hasCache && !force) {
        return
    }

    val start = System.currentTimeMillis()
    val repository = viewModel.newsHttpService()

    val cl = AppLocalConfigManager.currentCountryLang
    // A forced refresh asks getTopNews for page 0 with 3 items; otherwise the startup endpoint is
    // used.
    val result = if (force) {
        repository.getTopNews(
            NewsRequest(
                page = 0, count = 3, country = cl.country, lang = cl.lang
            )
        )
    } else {
        repository.getStartupForYouTop(cl.country, cl.lang)
    }
    val costTime = System.currentTimeMillis() - start
    if (result is ApiResult.Success && result.response.data != null) {
        val content = result.response.data!!.copy(cacheTime = System.currentTimeMillis())
        NewsCategoryCacheSource.saveToCache(cacheKey, getGson().toJson(content))
        // The two paths report different uris, and only the non-forced one sets type.
        if (!force) {
            StatEventBuilder(HttpReportStatEvent.Action.CONNECT_SUCCESS).apply {
                uri.set("/v1/news/startup_top")
                elapsedTime.set(costTime)
                type.set("2")
            }.report()
        } else {
            StatEventBuilder(HttpReportStatEvent.Action.CONNECT_SUCCESS).apply {
                uri.set("/v1/news/top_nocache_refresh")
                elapsedTime.set(costTime)
            }.report()
        }
        viewModel.readState(ApplyNetworkNewsState(result, viewModel))
    }
}
