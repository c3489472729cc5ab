package com.quadevik.mitevel.base

import android.net.Uri
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.video.export.data.Video
import ff.b_2
import kotlinx.coroutines.CoroutineScope

internal class DownloadManagerCreateListenerClosure5x1(private val video: Video, private val task: b_2) :
    suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val store = DBManager.getStore()
        store.updateCompleted(
            DownloadStatus.End.status,
            video.videoId,
            Uri.fromFile(task.n()!!).toString()
        )
    }

}
