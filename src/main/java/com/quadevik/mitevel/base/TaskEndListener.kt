/*
 * Ends a video download. It passes the task and cause to the caller's listener first, then updates
 * the video's stored download row in a coroutine chosen by the end cause. Completed, failed and
 * cancelled ends run the matching DownloadManager closures. A busy task or any other cause writes
 * zero progress with the Busy or Other status.
 */
package com.quadevik.mitevel.base

import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.video.export.data.Video
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TaskEndListener(
    private val listener: DownloadTaskListener,
    private val video: Video
) : ((DownloadTask, EndCause, Exception?, Listener1Assist.Listener1Model) -> Unit) {

    override fun invoke(task: DownloadTask, cause: EndCause, exception: Exception?, model: Listener1Assist.Listener1Model) {
        listener.onTaskEnd(task, cause)
        when (cause) {
            EndCause.COMPLETED -> {
                // Each branch starts a new CoroutineScope on the download writes (IO, one at a
                // time, after the task's earlier callbacks), so no owner cancels the work.
                CoroutineScope(DownloadManager.statusWrites).launch {
                    DownloadManagerCreateListenerClosure5x1(video, task).invoke(this)

                }
            }

            // Error, file-busy and pre-allocation failures share one closure.
            EndCause.ERROR, EndCause.FILE_BUSY, EndCause.PRE_ALLOCATE_FAILED -> {
                CoroutineScope(DownloadManager.statusWrites).launch {
                    DownloadManagerCreateListenerClosure5x2(video).invoke(this)
                }
            }

            EndCause.CANCELED -> {
                CoroutineScope(DownloadManager.statusWrites).launch {
                    DownloadManagerCreateListenerClosure5x3(video).invoke(this)
                }
            }

            EndCause.SAME_TASK_BUSY -> {
                CoroutineScope(DownloadManager.statusWrites).launch {
                    // Writes zeros with status Busy (6) for this video id, without any closure.
                    DBManager.getDownloadVideoDao()!!.updateProgress(0, video.videoId, 0, DownloadStatus.Busy.status)
                }
            }
            else -> {
                // All remaining causes write status Other (8).
                CoroutineScope(DownloadManager.statusWrites).launch {
                    DBManager.getDownloadVideoDao()!!.updateProgress(0, video.videoId, 0, DownloadStatus.Other.status)
                }
            }
        }
    }
}
