/*
 * Integer callback that, whatever its argument, starts a download through the fragment for a copy
 * of the video whose createTime is the current epoch milliseconds.
 */
package com.quadevik.mitevel.video.category

import com.quadevik.mitevel.base.DownloadManager
import com.quadevik.mitevel.video.export.data.Video

internal class VideoCategoryListFragmentOnWatchAdBtnConfirmClosure(private val video: Video, private val fragment: VideoCategoryListFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val newVideo = video.copy(createTime = System.currentTimeMillis())
        DownloadManager.startDownload(fragment, newVideo)
    }
}
