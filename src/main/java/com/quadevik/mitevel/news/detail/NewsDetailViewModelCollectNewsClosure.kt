package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.news.export.data.NewsCollect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsDetailViewModelCollectNewsClosure(
    private val viewModel: NewsDetailViewModel,
) : (NewsDetailState) -> Unit {
    override fun invoke(state: NewsDetailState) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Without a news item the coroutine ends before any database call or state change.
            val news = state.newsItem?.news ?: return@launch
            if (state.isCollected) {
                DBManager.newsCollectDao()?.deleteCollect(news.newsId)
            } else {
                DBManager.newsCollectDao()?.saveCollect(
                    NewsCollect(
                        System.currentTimeMillis(),
                        news.newsId,
                        System.currentTimeMillis()
                    )
                )
            }
            // The flip still runs when the DAO is null, because the safe calls skip the write
            // without stopping.
            viewModel.updateState {
                copy(
                    isCollected = !isCollected
                )
            }
        }
    }
}
