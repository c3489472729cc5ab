/*
 * Starts one video download into the shared video directory. It names the file by hashing the URL,
 * records a download row, stores the task by video id and enqueues it. The same listener and video
 * go to all five callbacks.
 */
package com.quadevik.mitevel.base

import android.net.Uri
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.video.export.data.DownloadVideo
import com.quadevik.mitevel.video.export.data.Video
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.kotlin.listener.createListener1
import java.math.BigInteger
import java.security.MessageDigest

fun downloadVideo(url: String, video: Video, listener: DownloadTaskListener) {
    // 文件的后缀名
    val lastSegment = (Uri.parse(url).path ?: "").substringAfterLast('/')
    // Taken from the last path segment, e.g. ".../clip.mp4?x=1" gives ".mp4". A segment without a
    // dot gives "".
    val extension = if ('.' in lastSegment) "." + lastSegment.substringAfterLast('.') else ""
    // MD5 of the URL as 32 hex digits. padStart restores leading zeros that BigInteger drops, so
    // one URL always maps to one name.
    val fileName = BigInteger(1,
        MessageDigest.getInstance("MD5")
            .digest(url.toByteArray())
    ).toString(16).padStart(32, '0')
    val dir = DownloadManager.videoParentDir
    // With pass-if-completed off, an already finished file is downloaded again. Progress comes at
    // most every 100 ms.
    val task = DownloadTask.Builder(url, Uri.fromFile(dir))
        .setFilename("$fileName$extension")
        .setFilenameFromResponse(false)
        .setMinIntervalMillisCallbackProcess(100)
        .setPassIfAlreadyCompleted(false)
        .setConnectionCount(1)
        .build()
    task.addTag(1, video)
    // The row is written before the download starts (this runs off the main thread), so the
    // task's end, even an at-once failure, updates it. No row is written when the DAO is null.
    DBManager.getDownloadVideoDao()?.insert(
            DownloadVideo(
            video.videoId,
                video.from,
                video.category,
                video.description,
                video.thumbnail,
                video.rates,
                video.time,
                video.duration,
                video.size,
                video.width,
                video.height,
                video.showTime,
                video.m3u8Url,
                video.downloadUrl,
                video.url,
                video.headers,
                video.sourceType,
                video.sourceURL,
                video.sourceId,
                video.likeCount,
                video.likeStatus,
                video.recId,
                video.createTime,
                video.state,
                false,
                0,
                0L,
                0L,
                "")
        )

    // Stored before enqueue. A second download of the same video replaces the entry.
    DownloadManager.pendingTasks[video.videoId] = task
    task.enqueue(
        createListener1(
            DownloadManagerCreateListenerClosure(listener, video),
            DownloadManagerCreateListenerClosure2(listener, video),
            DownloadManagerCreateListenerClosure3(listener, video),
            DownloadManagerCreateListenerClosure4(listener, video),
            TaskEndListener(listener, video)
        )
    )
}
