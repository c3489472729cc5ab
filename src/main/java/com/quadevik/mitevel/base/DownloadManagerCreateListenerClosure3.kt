/*
 * Handles a task's connected callback: the listener is told first, then the Connected state write
 * for the video joins the statusWrites queue behind any earlier write for the task.
 */
package com.quadevik.mitevel.base

import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.video.export.data.Video
import app.storage.DownloadVideoDao
import com.liulishuo.okdownload.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DownloadManagerCreateListenerClosure3(private val listener: DownloadTaskListener, private val video: Video) :
    (DownloadTask, Int, Long, Long) -> Unit {

    override fun invoke(task: DownloadTask, integer: Int, current: Long, total: Long) {
        listener.onTaskConnected(task)

        CoroutineScope(DownloadManager.statusWrites).launch {
            val store: DownloadVideoDao? = DBManager.getDownloadVideoDao()
            // When the DAO is null, this write is dropped.
            store?.updateState(DownloadStatus.Connected.status, video.videoId)
        }
    }
}
