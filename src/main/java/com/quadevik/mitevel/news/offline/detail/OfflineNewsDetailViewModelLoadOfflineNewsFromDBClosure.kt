/*
 * Coroutine body the view model launches on IO: finds the saved entry by id, marks it read, then
 * publishes it as the new state.
 */
package com.quadevik.mitevel.news.offline.detail

import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.news.export.data.ReadStatus
import kotlinx.coroutines.CoroutineScope

internal class OfflineNewsDetailViewModelLoadOfflineNewsFromDBClosure(
    private val newsId: String,
    private val viewModel: OfflineNewsDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Marks the cached news as read before showing it
        DBManager.offlineNewsDao().findTask(newsId)?.let {
            DBManager.offlineNewsDao().updateState(ReadStatus.READ.status, newsId)
            // Builds a fresh state; with no matching entry, state stays unchanged.
            viewModel.updateState { OfflineNewsState(offlineNews = it) }
        }
    }
}
