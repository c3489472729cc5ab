/*
 * Loads top stories for one category as a suspend block the view model can launch, and reports
 * every outcome through its state. It shows any cached response for the same country, category and
 * recId first, then queries the network. On success it caches the raw response and replaces the
 * list; on failure it flags an error and leaves any cached news on screen.
 */
package com.quadevik.mitevel.news.rank

import network.ApiResult
import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.news.repository.NewsCategoryCacheSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.news.ContentParser
import app.news.NewsRequest
import app.news.NewsResultV2

class TopStoriesCategoryViewModelGetTopStoriesCategoryNewsClosure(
    private val viewModel: TopStoriesCategoryViewModel,
    private val category: String,
    private val recId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState { copy(isRequest = true) }
        // The key joins country, category and recId, so "us", "tech" and "r1" give
        // "us_top_stories_tech_r1"; a change in any part misses the cache.
        val cacheKey = "${AppLocalConfigManager.currentCountryLang.country}_top_stories_${category}_${recId}"
        withContext(Dispatchers.IO) {
            // 加载缓存
            val cache = NewsCategoryCacheSource.loadFromCache(cacheKey)
            // An empty cache string skips parsing, and a null parse result skips the cached
            // display, so isRequest stays true until the network answers.
            if (cache.isNotEmpty()) {
                val newsResult = getGson().fromJson(cache, NewsResultV2::class.java)
                if (newsResult != null) {
                    viewModel.readState {
                        // Items with no image get their content from ContentParser by newsId, and
                        // every item takes the response's recId.
                        val cachedNews = newsResult.news.map { item ->
                            if (item.imageUrl.isNullOrEmpty()) {
                                item.copy(
                                    content = ContentParser.getNewsText(item.newsId, false),
                                    recId = newsResult.recId
                                )
                            } else {
                                item.copy(recId = newsResult.recId)
                            }
                        }
                        // Cached items are shown with isRequest false before the network call, so
                        // the loading state ends early whenever a cache exists.
                        viewModel.updateState {
                            copy(
                                news = cachedNews,
                                isRequest = false
                            )
                        }
                    }
                }
            }
            // 请求数据
            val news = viewModel.newsHttpService().getTopStories(
                NewsRequest(
                    recId = recId,
                    category = category,
                    country = AppLocalConfigManager.currentCountryLang.country,
                    lang = AppLocalConfigManager.currentCountryLang.lang
                )
            )
            if (news is ApiResult.Success && news.value.data != null) {
                viewModel.readState {
                    val data = news.value.data!!
                    val newNews = data.news.map {
                        if (it.imageUrl.isNullOrEmpty()) {
                            it.copy(
                                content = ContentParser.getNewsText(it.newsId, false),
                                recId = data.recId
                            )
                        } else {
                            it.copy(recId = data.recId)
                        }
                    }
                    // The raw response is stored rather than the mapped list, with cacheTime set
                    // to now, so the content mapping runs again on every cache load.
                    NewsCategoryCacheSource.saveToCache(
                        cacheKey,
                        getGson().toJson(data.copy(cacheTime = System.currentTimeMillis()))
                    )
                    // This replaces the whole news list, including any cached items shown earlier,
                    // instead of appending to it.
                    viewModel.updateState {
                        copy(
                            news = newNews,
                            isRequest = false,
                            isError = false
                        )
                    }
                }
            } else {
                // Flipping errorChange makes each failure a state unequal to the one before, even
                // when isError was already true.
                viewModel.updateState { copy(isRequest = false, isError = true, errorChange = !errorChange) }
            }
        }
    }
}
