package com.quadevik.mitevel.base

import com.liulishuo.okdownload.core.cause.EndCause
import ff.b_2

/**
 * Lifecycle callbacks for one download task. onTaskEnd carries okdownload's EndCause.
 */
interface DownloadTaskListener {
    fun onTaskStart(task: b_2)
    fun onTaskConnected(task: b_2)
    fun onTaskProgress(task: b_2)
    fun onTaskEnd(task: b_2, cause: EndCause)
    fun onTaskRetry(task: b_2)
}
