/*
 * Prefetches news details in the background with WorkManager. startPreload puts the news ids into
 * the input data under news_ids. It enqueues a unique one-time request named from the given id,
 * which runs only on an unmetered network when storage is not low. doWork reads the ids back, and
 * doTask fetches each detail that is not cached and stores it through the news DAO. cancelPreload
 * rebuilds the same unique name, so callers must pass the id they started with.
 */
package com.quadevik.mitevel.news.preload

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.network.ApiHolder
import app.news.NewsDetailRequest
import app.news.NewsRepository
import app.news.ContentParser
import network.ApiResult
import kotlinx.coroutines.delay

internal class NewsPreloadWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    private val newsHttpService by ApiHolder(NewsRepository::class.java)

    override suspend fun doWork(): Result {

        // The array is read back as Array<String>. A missing or empty list ends the work as
        // success.
        val ids = inputData.keyValueMap["news_ids"] as? Array<String>
        if (ids == null || ids.isEmpty()) {
            return Result.success()
        }
        doTask(ids)
        // The result of doTask is ignored, so the work reports success even when every fetch
        // failed and is never retried.
        return Result.success()
    }

    // Returns whether any news detail was fetched; news already cached is skipped.
    private suspend fun doTask(ids: Array<String>?): Boolean {
        var fetched = false
        if (ids == null) {
            return fetched
        }
        try {

            ids.forEach { newsId ->
                val news = DBManager.newsDao()?.findNews(newsId)
                // An id whose news is already stored with content is skipped, and the loop goes
                // on to the next id.
                if (news != null && news.content.isNotEmpty()) {
                    return@forEach
                }

                val response = newsHttpService().getNewsDetail(NewsDetailRequest(from = "7", newsId = newsId))
                if (response is ApiResult.Success) {
                    // A Success with null data saves nothing but still counts as fetched.
                    response.response.data?.let {
                        // The stored content comes from ContentParser for this news id, not from
                        // the response.
                        val content = ContentParser.getNewsText(it.news.newsId, true)
                        val newsInfo = it.news.copy(content = content)
                        // A failed save is dropped, and the loop moves on.
                        runCatching {
                            DBManager.newsDao()?.saveNews(newsInfo)
                        }

                    }
                    fetched = true
                }

                // Each id that reaches the request waits 100 ms before the next one; cached ids
                // skip the wait.
                delay(100)
            }

            return fetched
        } catch (e: Exception) {
            // An exception from the lookup or the request stops the loop early. Items already
            // saved stay saved.
            return fetched
        }
    }


    companion object {

        fun startPreload(id: String, tag: String?, list: List<String>) {
            try {
                // With REPLACE, starting again with the same id cancels the earlier work and
                // queues this one.
                val workName = "news_preload_worker_" + id
                val work = list.toTypedArray()
                val inputData: Data = workDataOf(
                    "news_ids" to work
                )
                @Suppress("DEPRECATION") val constraints: Constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.UNMETERED)
                    .setRequiresStorageNotLow(true)
                    .build()

                val mNewRequest =
                    OneTimeWorkRequest.Builder(NewsPreloadWorker::class.java).setInputData(inputData)
                        .setConstraints(constraints)

                if (tag != null) {
                    mNewRequest.addTag(tag)
                }

                WorkManager.getInstance(ContextUtils.getAppContext()).enqueueUniqueWork(
                    workName,
                    ExistingWorkPolicy.REPLACE,
                    mNewRequest.build()
                )
            } catch (e: Throwable) {
                Log.e(
                    "NewsDetailPreloadWorker",
                    "start id=$id, workName=news_preload_worker error, e:",
                    e
                )
            }
        }

        /** Stops the detail preloads the news list and its top stories started. */
        fun stopNewsDetailPreloadWorks() {
            cancelPreload("news_list")
            cancelPreload("news_top_story")
        }

        fun cancelPreload(id: String) {
            try {
                val workName = "news_preload_worker_" + id
                WorkManager.getInstance(ContextUtils.getAppContext()).cancelUniqueWork(workName)
            } catch (e: Exception) {
                Log.e("NewsDetailPreloadWorker", "stop news detail preload works, e:", e)
            }
        }
    }
}
