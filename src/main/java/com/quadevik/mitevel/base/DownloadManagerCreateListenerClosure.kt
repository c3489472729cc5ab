/*
 * Handles a task's start callback: the listener is told at once, then the Start state write for
 * the video is queued on the one-at-a-time statusWrites dispatcher, which keeps it in order with
 * later writes for the task.
 */
package com.quadevik.mitevel.base

import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.video.export.data.Video
import app.storage.DownloadVideoDao
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DownloadManagerCreateListenerClosure(private val listener: DownloadTaskListener, private val video: Video) :
    (DownloadTask, Listener1Assist.Listener1Model) -> Unit {

    override fun invoke(task: DownloadTask, model: Listener1Assist.Listener1Model) {
        listener.onTaskStart(task)

        CoroutineScope(DownloadManager.statusWrites).launch {
            val store: DownloadVideoDao? = DBManager.getDownloadVideoDao()
            // When no DAO is available, the write is skipped.
            store?.updateState(DownloadStatus.Start.status, video.videoId)
        }

    }
}
