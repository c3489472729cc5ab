package com.quadevik.mitevel.base

import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.video.export.data.Video
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import dao.DBStore
import ff.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DownloadManagerCreateListenerClosure2(private val listener: DownloadTaskListener, private val video: Video) :
    (b_2, ResumeFailedCause) -> Unit {

    override fun invoke(task: b_2, resumeFailedCause: ResumeFailedCause) {
        listener.onTaskRetry(task)

        CoroutineScope(Dispatchers.IO).launch {
            val store: DBStore? = DBManager.getStore()
            store?.updateStatus(DownloadStatus.Retry.status, video.videoId)
        }
    }
}
