package com.quadevik.mitevel.base

import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.video.export.data.Video
import dao.DBStore
import ff.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DownloadManagerCreateListenerClosure3(private val listener: DownloadTaskListener, private val video: Video) :
    (b_2, Int, Long, Long) -> Unit {

    override fun invoke(task: b_2, integer: Int, current: Long, total: Long) {
        listener.onTaskConnected(task)

        CoroutineScope(Dispatchers.IO).launch {
            val store: DBStore? = DBManager.getStore()
            store?.updateStatus(DownloadStatus.Connected.status, video.videoId)
        }
    }
}
