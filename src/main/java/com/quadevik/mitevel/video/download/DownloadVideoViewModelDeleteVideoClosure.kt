package com.quadevik.mitevel.video.download

import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.video.export.data.DownloadVideo
import kotlinx.coroutines.CoroutineScope

internal class DownloadVideoViewModelDeleteVideoClosure(private val video: DownloadVideo) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The DAO's update runs its delete adapter (DELETE ... WHERE videoId = ?).
        DBManager.getDownloadVideoDao().update(video)
    }
}
