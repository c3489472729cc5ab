/*
 * Loads news related to an item on the IO dispatcher and stores it as relatedNews. Up to three
 * requests are tried, each using a regional service when a related URL exists. Entries without
 * images get their text fetched by id, and every entry is stamped with the response's recId. If
 * all attempts fail, the state is left unchanged.
 */
package com.quadevik.mitevel.news.detail

import app.news.ContentParser
import app.news.NewsRelatedRequest
import app.news.NewsResult
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import network.ApiResponse
import network.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//waiting load related
fun NewsDetailViewModel.getNewsRelatedAsync(newsId: String) {
    viewModelScope.launch {
        getNewsRelated(newsId)
    }
}

private fun NewsDetailViewModel.getNewsRelated(newsId: String) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            var response: ApiResult.Success<ApiResponse<NewsResult>>? = null
            // After failed attempts 1 and 2 the loop waits 100 ms, then 200 ms; a failed third
            // attempt also waits 300 ms before giving up.
            for (i in 1..3) {
                val relatedUrl = ApiExceptionMapper.getRelatedUrl(newsId)
                val result = if (relatedUrl.isNotEmpty()) {
                    newsHttpRegionService(relatedUrl).getRelatedNews(NewsRelatedRequest(newsId))
                } else {
                    newsHttpService().getRelatedNews(NewsRelatedRequest(newsId))
                }
                // A success with null data counts as a failure and is retried.
                if (result is ApiResult.Success && result.value.data() != null) {
                    response = result
                    break
                }
                delay(100L * i)
            }
            if (response == null) return@withContext
            val rs = arrayListOf<News>()
            response.value.data()!!.news.forEach {
                if (it.imageUrl.isNullOrEmpty()) {
                    val content =
                        ContentParser.getNewsText(it.newsId, false)// no image: load the content by news id
                    rs.add(it.copy(recId = response.value.data()!!.recId, content = content))
                } else {
                    rs.add(it.copy(recId = response.value.data()!!.recId))
                }
            }
            updateState { copy(relatedNews = rs) }
        }
    }
}
