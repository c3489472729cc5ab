/*
 * Resolves one page of a category's action news on the IO dispatcher: a parseable preload cache
 * entry wins, otherwise the news service is called and a successful response is cached and its
 * timing reported. State changes go to the view model as closure objects that receive shared
 * AtomicReference holders, so updates to them stay visible on both sides. Preloading starts
 * afterwards with the recId held at that point.
 */
package com.quadevik.mitevel.news.category

import com.fenmero.framework.frame.utils.CategoryKeys
import com.fenmero.framework.frame.utils.getGson
import com.fenmero.global.stat.HttpReportStatEvent
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.news.repository.NewsCategoryCacheSource
import com.quadevik.mitevel.news.repository.NewsCategoryLocalSource
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import network.ApiResult
import app.news.NewsRequest
import app.news.NewsResultV2
import stat.StatEventBuilder

// Loads the action news list, preferring a preloaded cache page over the network.
internal class NewsViewModelGetActionNewsListClosure(
    private val model: NewsViewModel,
    private val category: String,
    private val recId: String,
    private val page: Int,
    private val refresh: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.updateState(NewsViewModelGetActionNewsListClosure1x1(page))
        // Both cache keys embed this digest of the category plus country, lang, page and the
        // incoming recId; for example us/en, page 2 and recId r1 give preload_us_en_<key>_2_r1 and
        // us_en_<key>_2_r1.
        val key = CategoryKeys.md5(category)
        val requestRecId = AtomicReference<String?>(recId)
        val country = AppLocalConfigManager.currentCountryLang.country
        val lang = AppLocalConfigManager.currentCountryLang.lang
        // 缓存key 用请求 recId
        val nextCacheKey = AtomicReference<String?>("preload_${country}_${lang}_${key}_${page}_${requestRecId.get()}")
        val normalCacheKey = AtomicReference<String?>(
            "${AppLocalConfigManager.currentCountryLang.country}_${AppLocalConfigManager.currentCountryLang.lang}_${key}_${page}_${requestRecId.get()}"
        )
        withContext(Dispatchers.IO) {
            // 1. 先检查 nextCacheKey 预加载缓存
            val hit = AtomicReference<Boolean?>(false)
            val nextCache = NewsCategoryCacheSource.loadFromCache(nextCacheKey.get()!!)
            if (nextCache.isNotEmpty()) {
                // Unparseable cache text yields null, so a corrupt entry falls through to the
                // network instead of throwing.
                val cached = runCatching { getGson().fromJson(nextCache, NewsResultV2::class.java) }.getOrNull()
                if (cached != null) {
                    hit.set(true)
                    model.readState(
                        NewsViewModelGetActionNewsListClosure1x2x1x1(page, cached, model, nextCacheKey, normalCacheKey, hit, refresh)
                    )
                    // 缓存命中时从缓存数据获取 recId（而非请求 recId）
                    requestRecId.set(cached.recId)
                }
            }
            // This returns from the withContext block only, so preloadNews below still runs on a
            // cache hit.
            if (hit.get() == true) return@withContext
            // 2. 缓存未命中，走网络
            val curStep = NewsCategoryLocalSource(category).actionCategoryStep + 1
            val t1 = System.currentTimeMillis()
            val result = AtomicReference<ApiResult<ApiResponse<NewsResultV2>>?>()
            val req = NewsRequest(recId, page, category, country, lang, 3, curStep, 4)
            result.set(model.newsHttpService().getNewsList(req))
            val costTime = System.currentTimeMillis() - t1
            val current = result.get()
            val response = (current as? ApiResult.Success<ApiResponse<NewsResultV2>>)?.value?.data
            // A Success whose data is null matches neither this branch nor Failure and ends in the
            // final else.
            if (current is ApiResult.Success<*> && response != null) {
                NewsCategoryLocalSource(category).actionCategoryStep = curStep
                // The fresh page is stored under the normal key with cacheTime stamped now; the
                // preload key is not written here.
                val json = getGson().toJson(response.copy(cacheTime = System.currentTimeMillis()))
                NewsCategoryCacheSource.saveToCache(normalCacheKey.get()!!, json)
                StatEventBuilder(HttpReportStatEvent.Action.CONNECT_SUCCESS).apply {
                    uri.set("/v1/news/${category}_refresh_nocache")
                    this.elapsedTime.set(costTime)
                }.report()
                model.readState(NewsViewModelGetActionNewsListClosure1x2x3(page, result, model, requestRecId, refresh))
            } else if (current is ApiResult.Failure) {
                model.updateState(NewsViewModelGetActionNewsListClosure1x2x4(page, refresh))
            } else {
                model.updateState(NewsViewModelGetActionNewsListClosure1x2x5(page, refresh))
            }
        }
        // Runs after the IO block on the caller's context, on the hit, miss and failure paths
        // alike, using whatever requestRecId holds by then.
        model.preloadNews(scope, category, key, page, requestRecId.get() as String)
    }
}
