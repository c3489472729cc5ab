/*
 * Loads one page of the for-you news feed, trying a local JSON cache keyed by country, language,
 * page and recId before the network. The network is called only when no cache entry parses. Both
 * sources are merged into the view state the same way, and items without an image get text
 * content. Network results are written back to the cache and reported as a startup stat event.
 * After the load, the closure calls fetchNewsForYou with the latest recId.
 */
package com.quadevik.mitevel.news.category

import network.ApiResult
import com.fenmero.framework.frame.utils.getGson
import com.fenmero.global.stat.StartupReportStatEvent
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.repository.NewsCategoryCacheSource
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.news.ContentParser
import app.news.NewsRequest
import app.news.NewsResultV2
import mitevel.store.AppPrefs

internal class NewsViewModelGetLoadNewsForYouListClosure(
    private val viewModel: NewsViewModel,
    private val recId: String,
    private val page: Int,
    private val refresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Mutable copy of recId that takes the recId of whichever result is applied and is passed
        // to fetchNewsForYou at the end.
        var requestRecId = recId
        viewModel.updateState(NewsViewModelGetLoadNewsForYouListClosure1x1(page))
        // For country in, lang en, page 2 and recId abc the key is in_en_foryou_2_abc, so a change
        // to any part misses earlier entries.
        val cacheKey = buildString {
            append(AppLocalConfigManager.currentCountryLang.country)
            append("_")
            append(AppLocalConfigManager.currentCountryLang.lang)
            append("_foryou_")
            append(page)
            append("_")
            append(requestRecId)
        }
        // The flag is held in an AtomicReference so the object handed to updateState reads the
        // same flag that this method sets on a cache hit.
        val isCache = AtomicReference<Boolean?>(false)
        // return@withContext only leaves this IO block, so the fetchNewsForYou call below still
        // runs after a cache hit.
        withContext(Dispatchers.IO) {
            val cacheTimeMillis = NewsCategoryCacheSource.cacheTimeMillis
            val json = NewsCategoryCacheSource.loadFromCache(cacheKey)
            if (json.isNotEmpty()) {
                // A malformed cache entry becomes null through runCatching and falls through to
                // the network request instead of throwing.
                val cached = runCatching { getGson().fromJson(json, NewsResultV2::class.java) }.getOrNull()
                if (cached != null) {
                    isCache.set(true)
                    viewModel.readState { currentState ->
                        val newsList = ArrayList<News>()
                        // Page 1 starts a fresh list, and any other page value, including 0, keeps
                        // the current items and appends.
                        if (page != 1) {
                            newsList.addAll(currentState.news)
                        }
                        cached.news.forEach { news ->
                            if (news.imageUrl.isNullOrEmpty()) {
                                // Items with a null or empty imageUrl get text from ContentParser
                                // as content, and every item is stamped with the batch recId.
                                val coverImage = ContentParser.getNewsText(news.newsId, false)
                                newsList.add(news.copy(recId = cached.recId, content = coverImage))
                            } else {
                                newsList.add(news.copy(recId = cached.recId))
                            }
                        }
                        viewModel.updateState(
                            NewsViewModelGetLoadNewsForYouListClosure1x2x1x1x2(cached, isCache, newsList, page, refresh)
                        )
                    }
                    requestRecId = cached.recId
                }
            }
            // A usable cache entry skips the network request
            if (isCache.get() == true) return@withContext

            // cost covers only the getForYou call and is reported as the elapsed time.
            val startTime = System.currentTimeMillis()
            val result = viewModel.newsHttpService().getForYou(NewsRequest(
                country = AppLocalConfigManager.currentCountryLang.country,
                lang = AppLocalConfigManager.currentCountryLang.lang
            ))
            val cost = System.currentTimeMillis() - startTime

            val success = result as? ApiResult.Success
            // data is non-null only for an ApiResult.Success whose response and data are both
            // present, and anything else takes the else branch.
            val data = success?.response?.data
            if (data != null) {
                viewModel.readState { currentState ->
                    val newsList = ArrayList<News>()
                    if (page != 1) {
                        newsList.addAll(currentState.news)
                    }
                    data.news.forEach { news ->
                        if (news.imageUrl.isNullOrEmpty()) {
                            val coverImage = ContentParser.getNewsText(news.newsId, false)
                            newsList.add(news.copy(recId = data.recId, content = coverImage))
                        } else {
                            newsList.add(news.copy(recId = data.recId))
                        }
                    }
                    viewModel.updateState {
                        copy(
                            news = newsList,
                            page = page,
                            isRefresh = refresh,
                            recId = data.recId,
                            hasMore = data.hasMore,
                            isFinish = true,
                            isDataChanged = true
                        )
                    }
                    requestRecId = data.recId
                    AppPrefs.Timing.endTiming("news_list")
                    val saveCacheTime = NewsCategoryCacheSource.cacheTimeMillis
                    // The stored copy carries the current time as cacheTime and goes under the
                    // same key read above.
                    NewsCategoryCacheSource.saveToCache(cacheKey, getGson().toJson(data.copy(cacheTime = System.currentTimeMillis())))
                    val event = StartupReportStatEvent(StartupReportStatEvent.Action.SUCCESS)
                    event.uriKey.set("/v1/news/startup_foryou")
                    event.elapsedTimeKey.set(cost)
                    event.stateKey.set("2")
                    event.report()
                }
            } else {
                // Only an ApiResult.Failure sets isError, and other results without data finish
                // without an error flag, yet both report an ERROR event.
                if (result is ApiResult.Failure) {
                    viewModel.updateState {
                        copy(
                            page = page,
                            isRefresh = refresh,
                            isFinish = true,
                            isError = true
                        )
                    }
                } else {
                    viewModel.updateState {
                        copy(
                            page = page,
                            isRefresh = refresh,
                            isFinish = true
                        )
                    }
                }
                val event = StartupReportStatEvent(StartupReportStatEvent.Action.ERROR)
                event.uriKey.set("/v1/news/startup_foryou")
                event.elapsedTimeKey.set(cost)
                event.stateKey.set("2")
                event.report()
                AppPrefs.Timing.endTiming("news_list")
            }
        }
        // Runs on both the cache and network paths, with the applied result's recId, or the
        // original one if nothing was applied.
        viewModel.fetchNewsForYou(scope, page, requestRecId)
    }
}
