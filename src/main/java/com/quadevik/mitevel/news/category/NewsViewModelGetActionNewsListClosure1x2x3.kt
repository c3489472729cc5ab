/*
 * Applies a successful network result to the view state. Page 1 replaces the list and later pages
 * append, with every item stamped with the response recId and image-less items given parsed text
 * as content. The state is always marked finished. The precondition is that result holds
 * ApiResult.Success with non-null data, otherwise the casts and !! throw.
 */
package com.quadevik.mitevel.news.category

import com.quadevik.mitevel.news.export.data.News
import java.util.concurrent.atomic.AtomicReference
import network.ApiResponse
import network.ApiResult
import app.news.ContentParser
import app.news.NewsResultV2

class NewsViewModelGetActionNewsListClosure1x2x3(
    private val page: Int,
    private val result: AtomicReference<ApiResult<ApiResponse<NewsResultV2>>?>,
    private val viewModel: NewsViewModel,
    private val requestRecId: AtomicReference<String?>,
    private val refresh: Boolean,
): (NewsViewState) -> Unit {
    override fun invoke(state: NewsViewState) {
        val newsList = mutableListOf<News>()
        if (page != 1) newsList.addAll(state.news)
        (result.get() as ApiResult.Success).value.data!!.news.forEach { news ->
            // 没有图片时按 newsId 生成图片地址
            if (news.imageUrl.isNullOrEmpty()) {
                // As in the cache handler, content gets parsed text for newsId whenever imageUrl
                // is null or empty.
                val imageUrl = ContentParser.getNewsText(news.newsId, false)
                newsList.add(
                    news.copy(
                        recId = (result.get() as ApiResult.Success).value.data!!.recId,
                        content = imageUrl,
                    )
                )
            } else {
                newsList.add(news.copy(recId = (result.get() as ApiResult.Success).value.data!!.recId))
            }
        }
        viewModel.updateState {
            copy(
                news = newsList,
                page = this@NewsViewModelGetActionNewsListClosure1x2x3.page,
                isRefresh = refresh,
                recId = (result.get() as ApiResult.Success).value.data!!.recId,
                hasMore = (result.get() as ApiResult.Success).value.data!!.hasMore,
                isFinish = true,
                isDataChanged = true,
            )
        }
        // Writing the response recId into the shared reference exposes it to whoever holds
        // requestRecId after this update.
        requestRecId.set((result.get() as ApiResult.Success).value.data!!.recId)
    }
}
