/*
 * Turns a cached "for you" news result into view state and then refreshes the cache. invoke builds
 * the merged news list from the current state, hands it to NewsViewModel.updateState through the
 * SetCachedForYouNews reducer, and only then rewrites the cache. The Ref holders are shared with
 * the caller, so their values are read when invoke runs, not when the object is built.
 */
package com.quadevik.mitevel.news.category

import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.repository.NewsCategoryCacheSource
import kotlin.jvm.internal.Ref
import app.news.ContentParser
import app.news.NewsResultV2

internal class CacheForYouNewsResult(
    private val page: Int,
    private val cachedResult: NewsResultV2,
    private val model: NewsViewModel,
    private val nextCacheKey: Ref.ObjectRef<String>,
    private val normalCacheKey: String,
    private val isCache: Ref.BooleanRef,
    private val result: NewsResultV2,
    private val refresh: Boolean
) : Function1<NewsViewState, Unit> {

    override fun invoke(state: NewsViewState) {
        val newsList = mutableListOf<News>()
        // Page 1 starts a fresh list; any other page appends the cached items after the news
        // already in state.
        if (page != 1) {
            newsList.addAll(state.news)
        }
        for (news in cachedResult.news) {
            // Items with a null or empty image URL get their content from
            // ContentParser.getNewsText, called with containImg = false.
            if (news.imageUrl.isNullOrEmpty()) {
                val content = ContentParser.getNewsText(
                    newsId = news.newsId,
                    containImg = false
                )
                // recId comes from result, not from cachedResult, so list items can carry a
                // different recId than the one the reducer stores in state.
                newsList.add(news.copy(recId = result.recId, content = content))
            } else {
                newsList.add(news.copy(recId = result.recId))
            }
        }
        model.updateState(
            SetCachedForYouNews(
                cachedResult,
                isCache,
                newsList,
                page,
                refresh
            )
        )
        // The entry under nextCacheKey's current value is removed before cachedResult is saved
        // again under normalCacheKey with cacheTime set to now.
        NewsCategoryCacheSource.removeCache(nextCacheKey.element)
        val json = getGson().toJson(
            cachedResult.copy(
                cacheTime = System.currentTimeMillis()
            )
        )
        NewsCategoryCacheSource.saveToCache(
            cacheKey = normalCacheKey,
            data = json
        )
    }
}
