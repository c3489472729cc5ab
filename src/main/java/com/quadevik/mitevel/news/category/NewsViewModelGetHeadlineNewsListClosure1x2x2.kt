/*
 * Applies a successful network page to view state, merging items the same way as the cache path
 * but also setting isFinish, then writes the response's recId back into the shared requestRecId
 * holder for the caller.
 */
package com.quadevik.mitevel.news.category

import com.quadevik.mitevel.news.export.data.News
import java.util.concurrent.atomic.AtomicReference
import network.ApiResponse
import network.ApiResult
import app.news.ContentParser
import app.news.NewsResultV2

internal class NewsViewModelGetHeadlineNewsListClosure1x2x2(
    private val page: Int,
    private val result: AtomicReference<ApiResult<ApiResponse<NewsResultV2>>?>,
    private val cacheKey: AtomicReference<String?>,
    private val model: NewsViewModel,
    private val requestRecId: AtomicReference<String?>,
    private val refresh: Boolean
) : (NewsViewState) -> Unit {
    override fun invoke(s: NewsViewState) {
        val nl = mutableListOf<News>()
        if (page != 1) nl.addAll(s.news)
        // The result must already hold a Success with non-null data; anything else throws here,
        // before any state change.
        val r = (result.get() as ApiResult.Success<ApiResponse<NewsResultV2>>).value.data!!
        r.news.forEach { item ->
            if (item.imageUrl.isNullOrEmpty()) {
                nl.add(item.copy(recId = r.recId, content = ContentParser.getNewsText(item.newsId, false)))
            } else {
                nl.add(item.copy(recId = r.recId))
            }
        }
        // requestRecId is updated only after this updateState call returns, so code reading it
        // during the update still sees the earlier value.
        model.updateState {
            copy(
                news = nl, page = this@NewsViewModelGetHeadlineNewsListClosure1x2x2.page,
                isRefresh = refresh, recId = r.recId,
                hasMore = r.hasMore, isFinish = true,
                isDataChanged = true
            )
        }
        // 网络成功后，请求 recId = 返回数据的 recId
        requestRecId.set(r.recId)
    }
}
