/*
 * Callbacks for one okdownload task's lifecycle: start, connect, progress, retry and end, the last
 * with its EndCause.
 */
package com.quadevik.mitevel.base

import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.DownloadTask

interface DownloadTaskListener {
    fun onTaskStart(task: DownloadTask)
    fun onTaskConnected(task: DownloadTask)
    fun onTaskProgress(task: DownloadTask)
    fun onTaskEnd(task: DownloadTask, cause: EndCause)
    fun onTaskRetry(task: DownloadTask)
}
