/*
 * Applies a cached For You result to the view state and then moves the cache entry from the
 * preload key to the normal key. Each item is stamped with the result's recId, and items without
 * an image get parsed text in content. The state is marked finished only when the cache flag is
 * true.
 */
package com.quadevik.mitevel.news.category

import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.repository.NewsCategoryCacheSource
import java.util.concurrent.atomic.AtomicReference
import app.news.ContentParser
import app.news.NewsResultV2

class NewsViewModelGetActionNewsListClosure1x2x1x1(
    private val page: Int,
    private val it: NewsResultV2,
    private val viewModel: NewsViewModel,
    private val nextCacheKey: AtomicReference<String?>,
    private val normalCacheKey: AtomicReference<String?>,
    private val isCache: AtomicReference<Boolean?>,
    private val refresh: Boolean,
): (NewsViewState) -> Unit {
    override fun invoke(state: NewsViewState) {
        val newsList = mutableListOf<News>()
        // Page 1 replaces the list, and any later page is appended to the news already shown.
        if (page != 1) newsList.addAll(state.news)
        it.news.forEach { news ->
            // 没有图片时按 newsId 生成图片地址
            if (news.imageUrl.isNullOrEmpty()) {
                val imageUrl = ContentParser.getNewsText(news.newsId, false)
                newsList.add(news.copy(recId = it.recId, content = imageUrl))
            } else {
                newsList.add(news.copy(recId = it.recId))
            }
        }
        viewModel.updateState {
            copy(
                news = newsList,
                page = this@NewsViewModelGetActionNewsListClosure1x2x1x1.page,
                isRefresh = refresh,
                recId = it.recId,
                hasMore = it.hasMore,
                isFinish = isCache.get() == true,
                isDataChanged = true,
            )
        }
        // Removing the preload key means that entry is consumed once. Both keys must be set or !!
        // throws.
        NewsCategoryCacheSource.removeCache(nextCacheKey.get()!!)
        // The copy gets a fresh cacheTime, so the saved entry records when this page was stored,
        // not when it was preloaded.
        val json = getGson().toJson(it.copy(cacheTime = System.currentTimeMillis()))
        NewsCategoryCacheSource.saveToCache(normalCacheKey.get()!!, json)
    }
}
