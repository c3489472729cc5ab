package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.news.export.data.LikeStatus
import com.quadevik.mitevel.news.export.data.News
import network.ApiResult
import app.news.NewsLikeRequest

internal suspend fun
    NewsDetailViewModel.newsDetailViewModelLikeMoreNews(
    likeStatus: Int,
    newsId: String, state: NewsDetailState
    , recId:String, pos: Int
){
    // Toggle the current like status
    val newActionStatus = if (likeStatus == LikeStatus.LIKED.status) {
        LikeStatus.UNLIKED.status
    } else {
        LikeStatus.LIKED.status
    }

   // The state passed in was read before the request, so any change to relatedNews made meanwhile is
   // overwritten by this copy.
   val repositoryMy = newsHttpService()
    val resultImpl = repositoryMy.likeNews(NewsLikeRequest(recId, newsId, newActionStatus))
    when (resultImpl) {
        is ApiResult.Success -> {
            val result = ArrayList<News>()
            result.addAll(state.relatedNews)
            // A position past the end falls back to the previous item
            val newPos = if (pos >= state.relatedNews.size) pos - 1 else pos

            // Throws when relatedNews is empty, since newPos becomes -1.
            val item = state.relatedNews[newPos]
            val newItem = item.copy()
            // The list only changes after the server accepts the toggle, so a failed request keeps
            // the old count and status.
            result[newPos] =
                if (newActionStatus == LikeStatus.LIKED.status) {
                    newItem.copy(
                        likeCount = item.likeCount + 1,
                        likeStatus = newActionStatus
                    )
                } else {
                    newItem.copy(
                        likeCount = item.likeCount - 1, likeStatus = newActionStatus
                    )
                }
            updateState {
                copy(relatedNews = result)
            }
        }

        is ApiResult.Error -> {

        }
    }
}
