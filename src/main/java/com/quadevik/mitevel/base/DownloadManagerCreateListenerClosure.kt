package com.quadevik.mitevel.base

import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.video.export.data.Video
import dao.DBStore
import ff.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DownloadManagerCreateListenerClosure(private val listener: DownloadTaskListener, private val video: Video) :
    (b_2, pf.a_2.b_2) -> Unit {

    override fun invoke(task: b_2, model: pf.a_2.b_2) {
        listener.onTaskStart(task)

        CoroutineScope(Dispatchers.IO).launch {
            val store: DBStore? = DBManager.getStore()
            store?.updateStatus(DownloadStatus.Start.status, video.videoId)
        }

    }
}
