package com.quadevik.mitevel.news.category

import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.local.LocalConfig
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.repository.NewsCategoryCacheSource
import kotlinx.coroutines.CoroutineScope
import network.ApiResult
import newsapi.NewsImages
import newsapi.NewsListResponse
import newsapi.TopListRequest
import java.util.concurrent.atomic.AtomicReference

internal class NewsViewModelGetNewsCategoryTopListClosure1x2(
    private val cacheKey: AtomicReference<String?>,
    private val viewModel: NewsViewModel,
    private val isCache: AtomicReference<Boolean?>,
    private val force: Boolean,
    private val category: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cached = NewsCategoryCacheSource.loadFromCache(cacheKey.get()!!)
        if (cached.isNotEmpty()) {
            val response = try {
                getGson().fromJson(cached, NewsListResponse::class.java)
            } catch (e: Throwable) {
                null
            }
            if (response != null) {
                viewModel.readState { state ->
                    val stories = ArrayList<News>()
                    for (news in response.stories) {
                        // Stories without a picture get one derived from their id
                        if (news.imageUrl.isNullOrEmpty()) {
                            val imageUrl = NewsImages.build(news.newsId, false)
                            stories.add(news.copy(requestId = response.requestId, imageUrl = imageUrl))
                            continue
                        }
                        stories.add(news.copy(requestId = response.requestId))
                    }
                    if (stories.size <= 0) {
                        stories.addAll(state.stories)
                    }
                    viewModel.updateState { copy(stories = stories, isTopListLoaded = true) }
                }
                isCache.set(true)
            }
        }
        if (isCache.get() == true && !force) {
            return
        }
        val result = if (force) {
            viewModel.newsHttpService().refreshTopList(
                TopListRequest(
                    null, 0, category, LocalConfig.countryLang.country,
                    LocalConfig.countryLang.lang, 3, 0, 135
                )
            )
        } else {
            viewModel.newsHttpService().getTopList(
                LocalConfig.countryLang.country,
                LocalConfig.countryLang.lang,
                category
            )
        }
        if (result is ApiResult.Success && result.value.data != null) {
            NewsCategoryCacheSource.saveToCache(
                cacheKey.get()!!,
                getGson().toJson(result.value.data!!.copy(cacheTime = System.currentTimeMillis()))
            )
            viewModel.readState { state ->
                val stories = ArrayList<News>()
                val fetched = result.value.data!!.stories
                fetched?.forEach { news ->
                    if (news.imageUrl.isNullOrEmpty()) {
                        val imageUrl = NewsImages.build(news.newsId, false)
                        val response = result.value.data
                        stories.add(news.copy(requestId = response?.requestId, imageUrl = imageUrl))
                        return@forEach
                    }
                    val response = result.value.data
                    stories.add(news.copy(requestId = response?.requestId))
                }
                if (stories.size <= 0) {
                    stories.addAll(state.stories)
                }
                viewModel.updateState { copy(stories = stories, isTopListLoaded = true) }
            }
        }
    }
}
