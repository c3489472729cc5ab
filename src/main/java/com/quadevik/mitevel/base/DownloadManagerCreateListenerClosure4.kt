package com.quadevik.mitevel.base

import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.video.export.data.Video
import dao.DBStore
import ff.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DownloadManagerCreateListenerClosure4(private val listener: DownloadTaskListener, private val video: Video) :
    (b_2, Long, Long) -> Unit {

    override fun invoke(task: b_2, current: Long, total: Long) {
        task.l(2, current)
        listener.onTaskProgress(task)

        CoroutineScope(Dispatchers.IO).launch {
            val store: DBStore? = DBManager.getStore()
            store?.updateProgress(total, video.videoId, current, DownloadStatus.Progress.status)
        }

    }
}
