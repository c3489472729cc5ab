/*
 * Handles each progress callback: the bytes so far go on the task, the listener is notified, and
 * current and total with the Progress state are queued for writing in callback order.
 */
package com.quadevik.mitevel.base

import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.video.export.data.Video
import app.storage.DownloadVideoDao
import com.liulishuo.okdownload.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DownloadManagerCreateListenerClosure4(private val listener: DownloadTaskListener, private val video: Video) :
    (DownloadTask, Long, Long) -> Unit {

    override fun invoke(task: DownloadTask, current: Long, total: Long) {
        // The count is stored under tag key 2 before notifying, so it is already on the task when
        // the listener receives it.
        task.addTag(2, current)
        listener.onTaskProgress(task)

        CoroutineScope(DownloadManager.statusWrites).launch {
            val store: DownloadVideoDao? = DBManager.getDownloadVideoDao()
            store?.updateProgress(current, video.videoId, total, DownloadStatus.Progress.status)
        }

    }
}
