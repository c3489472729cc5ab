/*
 * Queues ReadInfo records in the local database and uploads them in batches through the task API.
 * save inserts one record on the IO scope. report sends every stored record, and it clears the
 * table and stamps the upload time only when the result is a Success. Both methods take the same
 * mutex, so an insert cannot land between reading the list and deleting it, which would lose that
 * record.
 */
package com.quadevik.mitevel.task.report

import com.fenmero.framework.frame.coroutine.ThreadUtil
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.news.export.data.ReadInfo

import app.signin.TaskReadRequest
import network.ApiResult
import newstask.TaskApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object ReadTaskReportHelper {
    private val taskApiHolder = ApiHolder(
        TaskApi::class.java
    )

    private val taskApi by taskApiHolder

    private val dbLock = Mutex()

    fun report() {
        val curTimeMs = System.currentTimeMillis()
        val lastTimeMs = LastUploadTimeStore().lastUploadTime

        // Upload at most once a minute
        if (curTimeMs - lastTimeMs < 1 * 60 * 1000) return

        ThreadUtil.getIoScope().launch(Dispatchers.IO) {
            dbLock.withLock {
                // This check is repeated inside the lock because several calls can pass the first
                // check before an earlier upload finishes. It keeps those later calls within the
                // once-a-minute limit.
                if (System.currentTimeMillis() - LastUploadTimeStore().lastUploadTime < 1 * 60 * 1000) return@launch
                val readInfoList = DBManager.getDatabase().getReadInfoDao().getAll()
                if (readInfoList.isEmpty()) return@launch
                val api = taskApi()
                val result = api.reportRead(TaskReadRequest(readInfoList))
                if (result is ApiResult.Success) {
                    DBManager.getDatabase().getReadInfoDao().deleteAll()
                    LastUploadTimeStore().lastUploadTime = System.currentTimeMillis()
                } else if (result is ApiResult.Failure) {
                    // Failed uploads stay in the database for the next report
                }
            }
        }
    }

    fun save(readInfo: ReadInfo) {
        ThreadUtil.getIoScope().launch(Dispatchers.IO) {
            dbLock.withLock {
                DBManager.getDatabase().getReadInfoDao().insert(readInfo)
            }
        }
    }
}
