/*
 * Toggles the like on the main news item. When invoked with the current state, it flips the status
 * and writes the new count into state at once, then sends the new status in the background on the
 * IO dispatcher. Nothing happens when the state holds no news.
 */
package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.news.export.data.LikeStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NewsDetailViewModelLikeNews(
    private val likeStatus: Int,
    private val viewModel: NewsDetailViewModel,
    private val recId: String
) :
    (NewsDetailState) -> Unit {
    override fun invoke(state: NewsDetailState) {
        val newsItem = state.newsItem
        val news = newsItem?.news
        if (news != null) {
            // Only LIKED flips to UNLIKED; any other value becomes LIKED. For example, LIKED with
            // a count of 10 becomes UNLIKED with a count of 9.
            val newActionStatus = if (likeStatus == LikeStatus.LIKED.status) {
                LikeStatus.UNLIKED.status
            } else {
                LikeStatus.LIKED.status
            }
            // Update the UI right away, then report the change in the background
            viewModel.updateState {
                val newNews = if (newActionStatus == LikeStatus.LIKED.status) {
                    news.copy(
                        likeCount = news.likeCount + 1,
                        likeStatus = newActionStatus
                    )
                } else {
                    news.copy(
                        likeCount = news.likeCount - 1, likeStatus = newActionStatus
                    )
                }
                // The count comes from the news read when this was invoked, and checkNotNull
                // throws if newsItem is null by the time this update runs.
                copy(newsItem = checkNotNull(this.newsItem).copy(news = newNews))
            }

            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.likeNews1(recId,news,newActionStatus)

            }
        }
    }
}
