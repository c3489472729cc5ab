/*
 * Prefetches a further page of the for-you feed and saves it to the cache. It follows
 * NewsViewModelPreloadActionForYouNewsListClosure1x1, except that the page arrives as nextPage and
 * the stat uri names it. The caller passes the page number to fetch, since nothing here adds one.
 * It checks no flags and switches no dispatcher. Only a successful result with non-null data is
 * reported and saved as Gson JSON, stamped with the time of saving.
 */
package com.quadevik.mitevel.news.category

import app.news.NewsRequest
import com.fenmero.framework.frame.utils.getGson
import com.fenmero.global.stat.HttpReportStatEvent
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.news.repository.NewsCategoryCacheSource
import kotlinx.coroutines.CoroutineScope
import network.ApiResult
import stat.StatEventBuilder

internal class NewsViewModelPreloadActionForYouNewsListClosure1x2(
    private val model: NewsViewModel,
    private val requestRecId: String,
    private val nextPage: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val startTime = System.currentTimeMillis()
        val result = model.newsHttpService().getForYou(
            NewsRequest(
                recId = requestRecId,
                page = nextPage,
                category = null,
                country = AppLocalConfigManager.currentCountryLang.country,
                lang = AppLocalConfigManager.currentCountryLang.lang,
                2,
                0
            )
        )
        // With nextPage 2, country us, lang en and recId r1, the key is preload_us_en_foryou_2_r1.
        // The 1x1 closure writes the same key for page 2, so whichever saves last wins.
        val cacheKey =
            "preload_${AppLocalConfigManager.currentCountryLang.country}_${AppLocalConfigManager.currentCountryLang.lang}_foryou_${nextPage}_${requestRecId}"
        val duration = System.currentTimeMillis() - startTime

        // Any other result, or null data, leaves the cache untouched and reports nothing.
        if (result is ApiResult.Success) {
            val response = result.response
            if (response.data != null) {
                // 上报为 foryou 加载更多
                StatEventBuilder(HttpReportStatEvent.Action.CONNECT_SUCCESS)
                    .apply {
                        // Example: nextPage 2 reports /v1/news/foryou_preload_page_2.
                        this.uri.set("/v1/news/foryou_preload_page_${nextPage}")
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
