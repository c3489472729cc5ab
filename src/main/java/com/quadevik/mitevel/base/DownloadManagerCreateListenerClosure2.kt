/*
 * Handles a task's retry callback: it notifies the listener on the calling thread, then queues the
 * Retry state write for the video on statusWrites, so it cannot land after a write queued later.
 */
package com.quadevik.mitevel.base

import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.video.export.data.Video
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import app.storage.DownloadVideoDao
import com.liulishuo.okdownload.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DownloadManagerCreateListenerClosure2(private val listener: DownloadTaskListener, private val video: Video) :
    (DownloadTask, ResumeFailedCause) -> Unit {

    override fun invoke(task: DownloadTask, resumeFailedCause: ResumeFailedCause) {
        listener.onTaskRetry(task)

        CoroutineScope(DownloadManager.statusWrites).launch {
            val store: DownloadVideoDao? = DBManager.getDownloadVideoDao()
            // When no DAO is available, nothing is stored.
            store?.updateState(DownloadStatus.Retry.status, video.videoId)
        }
    }
}
