/*
 * Fills the top-stories list for one category, first from a JSON cache entry under cacheKey, then
 * from the server. A parsed cache entry is published at once and marks isCache true; unless force
 * is set, the network is then skipped. With force the top-news endpoint is queried, otherwise the
 * startup top list. A successful answer is written back to the cache stamped with the current time
 * and published the same way. Both paths tag every story with the response's recId and keep the
 * previous stories when the new list is empty.
 */
package com.quadevik.mitevel.news.category

import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.local.AppLocalConfigManager as LocalConfig
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.repository.NewsCategoryCacheSource
import kotlinx.coroutines.CoroutineScope
import network.ApiResult
import app.news.ContentParser as NewsImages
import app.news.NewsTopResultV2 as NewsListResponse
import app.news.NewsRequest as TopListRequest
import java.util.concurrent.atomic.AtomicReference

internal class NewsViewModelGetNewsCategoryTopListClosure1x2(
    private val cacheKey: AtomicReference<String?>,
    private val viewModel: NewsViewModel,
    private val isCache: AtomicReference<Boolean?>,
    private val force: Boolean,
    private val category: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // cacheKey must be set before this runs, or the !! throws.
        val cached = NewsCategoryCacheSource.loadFromCache(cacheKey.get()!!)
        if (cached.isNotEmpty()) {
            // Malformed cached JSON yields null, so the cache is ignored and isCache is left
            // unchanged.
            val response = try {
                getGson().fromJson(cached, NewsListResponse::class.java)
            } catch (e: Throwable) {
                null
            }
            if (response != null) {
                // readState supplies the current state so the old stories can serve as a fallback.
                viewModel.readState { state ->
                    val stories = ArrayList<News>()
                    for (news in response.news) {
                        // Stories without a picture get one derived from their id
                        if (news.imageUrl.isNullOrEmpty()) {
                            val imageUrl = NewsImages.getNewsText(news.newsId, false)
                            stories.add(news.copy(recId = response.recId, content = imageUrl))
                            continue
                        }
                        stories.add(news.copy(recId = response.recId))
                    }
                    // An empty result keeps showing the previous stories, yet isTopListLoaded is
                    // still set true.
                    if (stories.size <= 0) {
                        stories.addAll(state.topStories)
                    }
                    viewModel.updateState { copy(topStories = stories, isTopListLoaded = true) }
                }
                isCache.set(true)
            }
        }
        // isCache may already be true from an earlier caller; with force, cached stories are shown
        // and then replaced by the server's.
        if (isCache.get() == true && !force) {
            return
        }
        val result = if (force) {
            viewModel.newsHttpService().getTopNews(
                TopListRequest(
                    null, 0, category, LocalConfig.currentCountryLang.country,
                    LocalConfig.currentCountryLang.lang, 3, 0, 135
                )
            )
        } else {
            viewModel.newsHttpService().getStartupListTop(
                LocalConfig.currentCountryLang.country,
                LocalConfig.currentCountryLang.lang,
                category
            )
        }
        // On failure or null data, the cache and state stay as they are, including anything just
        // shown from cache.
        if (result is ApiResult.Success && result.value.data != null) {
            NewsCategoryCacheSource.saveToCache(
                cacheKey.get()!!,
                getGson().toJson(result.value.data!!.copy(cacheTime = System.currentTimeMillis()))
            )
            viewModel.readState { state ->
                val stories = ArrayList<News>()
                val fetched = result.value.data!!.news
                // A null news list behaves like an empty one and falls back to the existing
                // stories.
                fetched?.forEach { news ->
                    if (news.imageUrl.isNullOrEmpty()) {
                        val imageUrl = NewsImages.getNewsText(news.newsId, false)
                        val response = result.value.data
                        stories.add(news.copy(recId = response?.recId, content = imageUrl))
                        // return@forEach only skips to the next story, like continue in the cache
                        // loop.
                        return@forEach
                    }
                    val response = result.value.data
                    stories.add(news.copy(recId = response?.recId))
                }
                if (stories.size <= 0) {
                    stories.addAll(state.topStories)
                }
                viewModel.updateState { copy(topStories = stories, isTopListLoaded = true) }
            }
        }
    }
}
