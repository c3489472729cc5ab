/*
 * Handles offline-category actions by reading and deleting cached news through the database DAO,
 * then updating screen state. A load replaces the shown list with one category's rows. A delete
 * removes the row, its cover and image files, and the entry from the shown list. All work runs on
 * the view model's own IO coroutine scope, which lives until onCleared cancels it.
 */
package com.quadevik.mitevel.news.offline.category

import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.news.offline.manager.OfflineDownloadManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class OfflineCategoryViewModel (initialState: OfflineCategoryState) :
    MviViewModel<OfflineCategoryState, OfflineCategoryAction, BaseEffect> (initialState) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the whole scope, so later actions
     * still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun processAction(action: OfflineCategoryAction) {
        when (action) {
            is OfflineCategoryAction.GetOfflineCategoryNews -> {
                scope.launch(Dispatchers.IO) {
                    // The category's rows replace the whole list; nothing is merged with what was
                    // shown before.
                    val newsList = DBManager.offlineNewsDao().getTasksByGroup(action.category)
                    setState {
                        copy(offlineNewsList = newsList)
                    }
                }
            }

            is OfflineCategoryAction.DeleteOfflineNews -> {
                scope.launch(Dispatchers.IO) {
                    val entry = DBManager.offlineNewsDao().findTask(action.newsId)
                    entry?.let {
                        // updateTask runs the DAO's delete-by-news_id adapter
                        DBManager.offlineNewsDao().updateTask(it)
                        // image paths are stored as one ';'-separated string
                        it.cover.let { cp -> File(cp).delete() }
                        it.imagePaths.split(";").forEach { p -> File(p).delete() }
                        // Tells the download manager's listener, when one is set, which news id
                        // was removed.
                        OfflineDownloadManager.listener?.onMessage(action.newsId)
                    }
                    // This runs even when findTask returned null, so the id leaves the shown list
                    // whether or not a row was found.
                    setState { copy(offlineNewsList = offlineNewsList.filter { it.newsId != action.newsId }) }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any load or delete still pending once the view model is cleared.
        scope.cancel()
    }

}
