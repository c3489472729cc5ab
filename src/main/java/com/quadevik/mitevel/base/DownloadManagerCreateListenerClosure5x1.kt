/*
 * A suspend block that records a finished download: it marks the video End and stores the task's
 * file as a file uri string, and it throws if the task has no file.
 */
package com.quadevik.mitevel.base

import android.net.Uri
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.video.export.data.Video
import com.liulishuo.okdownload.DownloadTask
import kotlinx.coroutines.CoroutineScope

internal class DownloadManagerCreateListenerClosure5x1(private val video: Video, private val task: DownloadTask) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val store = DBManager.getDownloadVideoDao()
        store.updateStoreInfo(
            DownloadStatus.End.status,
            video.videoId,
            Uri.fromFile(task.file!!).toString()
        )
    }

}
