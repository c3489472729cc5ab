/*
 * Turns a successful network response into the news list to display and hands it to the view
 * model. It then records the response's recId in the shared requestRecId for the next request. It
 * assumes the result holds a Success with non-null data, which LoadNewsListInner checks before
 * creating it.
 */
package com.quadevik.mitevel.news.category

import network.ApiResponse
import network.ApiResult
import com.quadevik.mitevel.news.export.data.News
import java.util.concurrent.atomic.AtomicReference
import app.news.ContentParser
import app.news.NewsResultV2

internal class NetworkNewsListUpdate(
    private val page: Int,
    private val result: AtomicReference<ApiResult<ApiResponse<NewsResultV2>>?>,
    private val model: NewsViewModel,
    private val requestRecId: AtomicReference<String?>
) : (NewsViewState) -> Unit {
    override fun invoke(state: NewsViewState) {
        val newsList = mutableListOf<News>()
        if (page != 1) {
            newsList.addAll(state.news)
        }
        (result.get() as ApiResult.Success).value.data!!.news.forEach { news ->
            if (news.imageUrl.isNullOrEmpty()) {
                val cachedContentUrl = ContentParser.getNewsText(news.newsId, false)
                newsList.add(news.copy(recId = (result.get() as ApiResult.Success).value.data!!.recId, content = cachedContentUrl))
            } else {
                newsList.add(news.copy(recId = (result.get() as ApiResult.Success).value.data!!.recId))
            }
        }
        model.updateState(NetworkNewsResultStateUpdate(result, newsList, page))
        requestRecId.set((result.get() as ApiResult.Success).value.data!!.recId)
    }
}
