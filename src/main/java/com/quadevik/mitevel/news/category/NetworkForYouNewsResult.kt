/*
 * Applies a successful network "for you" response to the view state, then records timing, caches
 * the data and reports a stat. invoke merges the fetched items into the current list and passes it
 * to NewsViewModel.updateState through SetNetworkForYouNews. It writes the response's recId back
 * into the shared requestRecId ref. It also stores the data, re-stamped with the current time,
 * under normalCacheKey.
 */
package com.quadevik.mitevel.news.category

import network.ApiResponse
import network.ApiResult
import com.fenmero.framework.frame.utils.getGson
import com.fenmero.global.stat.StartupReportStatEvent
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.repository.NewsCategoryCacheSource
import kotlin.jvm.internal.Ref
import app.news.ContentParser
import app.news.NewsResultV2
import mitevel.store.AppPrefs
import com.fenmero.global.stat.StartupReportStatEvent as StatEventBuilder

internal class NetworkForYouNewsResult(
    private val page: Int,
    private val result: Ref.ObjectRef<ApiResult<ApiResponse<NewsResultV2>>>,
    private val model: NewsViewModel,
    private val requestRecId: Ref.ObjectRef<String?>,
    private val normalCacheKey: String,
    private val refresh: Boolean,
    private val cost: Long
) : Function1<NewsViewState, Unit> {
    override fun invoke(state: NewsViewState) {
        val newsList = mutableListOf<News>()
        // Page 1 replaces the list; later pages keep state.news and append the new items.
        if (page != 1) {
            newsList.addAll(state.news)
        }
        // Precondition: result.element must be ApiResult.Success with non-null data, or the cast
        // or the !! throws here.
        val data = (result.element as ApiResult.Success).value.data!!
        for (news in data.news) {
            if (news.imageUrl.isNullOrEmpty()) {
                val content = ContentParser.getNewsText(
                    newsId = news.newsId,
                    containImg = false
                )
                newsList.add(news.copy(recId = data.recId, content = content))
            } else {
                newsList.add(news.copy(recId = data.recId))
            }
        }
        model.updateState(
            SetNetworkForYouNews(
                result,
                newsList,
                page,
                refresh
            )
        )
        // Written back into the caller's ref so later requests can read the recId of this
        // response.
        requestRecId.element = data.recId
        AppPrefs.Timing.endTiming("news_list")
        val json = getGson().toJson(
            data.copy(
                cacheTime = System.currentTimeMillis()
            )
        )
        NewsCategoryCacheSource.saveToCache(
            cacheKey = normalCacheKey,
            data = json
        )
        // Reports a SUCCESS stat with the fixed uri key and the caller-measured cost as elapsed
        // time.
        StatEventBuilder(StartupReportStatEvent.Action.SUCCESS)
            .apply {
                uriKey.set("/v1/news/foryou_nocache_refresh")
                elapsedTimeKey.set(cost)
            }
            .report()
    }
}
