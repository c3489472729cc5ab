/*
 * Turns byte counts into short size labels and starts a video download on an IO coroutine, using
 * the download url or, when it is empty, the playback url. The task callbacks share the
 * statusWrites dispatcher: each one queues its database state write there, so the writes for a
 * task run one after another.
 */
package com.quadevik.mitevel.base

import com.fenmero.framework.frame.coroutine.ThreadUtil
import com.quadevik.mitevel.video.export.data.Video
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

object DownloadManager {

    val videoParentDir by lazy(videoParentDirInitializer)

    val pendingTasks = mutableMapOf<Any, Any>()

    /**
     * Runs the download table's writes of a task's callbacks one at a time, in the order the
     * callbacks came, so a late start or progress write never overwrites the task's end.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val statusWrites = Dispatchers.IO.limitedParallelism(1)

    /**
     * Divides by powers of 1024 and prints one decimal in the default locale. Each upper bound
     * sits just below the point where the rounded value would read 1024.0, so 1048525 bytes gives
     * "1.0 MB" rather than "1024.0 KB".
     */
    fun formatSize(size: Long): String {
        if (size == Long.MIN_VALUE || size < 0) {
            return "N/A"
        }
        return when {
            size < 1024 -> {
                val string = size.toString()
                "$string B"
            }
            size <= 1048524L -> {
                val string = String.format("%.1f", size.toDouble() / 1024)
                "$string KB"
            }
            size <= 1073689395L -> {
                val string = String.format("%.1f", size.toDouble() / (1024 * 1024))
                "$string MB"
            }
            size <= 1099457940684L -> {
                val string = String.format("%.1f", size.toDouble() / (1024 * 1024 * 1024))
                "$string GB"
            }
            size <= 1125844931261235L -> {
                val string = String.format("%.1f", size.toDouble() / (1024L * 1024 * 1024 * 1024))
                "$string TB"
            }
            size <= 1152865209611504844L -> {
                // Shifting right by 10 and then dividing by 1024^4 equals dividing by 1024^5, with
                // the low 10 bits dropped first.
                val string = String.format("%.1f", (size shr 10).toDouble() / (1024L * 1024 * 1024 * 1024))
                "$string PB"
            }
            else -> {
                // The largest Long, about 9.22e18, shows as "8.0 EB".
                val string = String.format("%.1f", (size shr 20).toDouble() / (1024L * 1024 * 1024 * 1024))
                "$string EB"
            }
        }
    }

    fun startDownload(listener: DownloadTaskListener, video: Video) {
        val downloadUrl = video.downloadUrl
        // The url sits in an AtomicReference so the launched block reads the value set after the
        // fallback below.
        val url = AtomicReference<String?>(downloadUrl)
        // Fall back to the playback url when there is no dedicated download url
        if (downloadUrl.isEmpty()) {
            url.set(video.url)
        }
        // Returns at once, and the download runs later on the IO scope.
        ThreadUtil.getIoScope().launch(
            Dispatchers.IO,
            block = DownloadManagerStartVideoDownloadTaskClosure(url, video, listener)
        )
    }

}
