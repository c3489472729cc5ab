/*
 * A suspend block that marks the video Cancel and resets its stored progress and total bytes to
 * zero.
 */
package com.quadevik.mitevel.base

import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.video.export.data.Video
import kotlinx.coroutines.CoroutineScope

internal class DownloadManagerCreateListenerClosure5x3(private val video: Video) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val store = DBManager.getDownloadVideoDao()
        store.updateProgress(0, video.videoId, 0, DownloadStatus.Cancel.status)
    }

}
