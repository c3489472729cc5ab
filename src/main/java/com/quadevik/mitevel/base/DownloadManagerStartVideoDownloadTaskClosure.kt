package com.quadevik.mitevel.base

import com.quadevik.mitevel.video.export.data.Video
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * The download started by DownloadManager.startDownload, run off the main thread: the task is
 * built from the chosen url and enqueued.
 */
internal class DownloadManagerStartVideoDownloadTaskClosure(
    private val url: AtomicReference<String?>,
    private val video: Video,
    private val listener: DownloadTaskListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val downloadUrl = url.get() ?: return
        downloadVideo(downloadUrl, video, listener)
    }
}
