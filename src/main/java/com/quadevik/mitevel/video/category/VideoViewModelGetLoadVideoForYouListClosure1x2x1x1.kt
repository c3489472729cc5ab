/*
 * Merges the videos of a cached VideoResult into the view model state. For page 1 the list is
 * replaced. For any other page the cached videos are appended after state.videos, so page 3 with
 * 20 existing and 10 cached videos gives 30. Each cached video is copied with the result's recId
 * and the current time. isFinish is true only when the shared isCache flag holds true, and isError
 * is cleared.
 */
package com.quadevik.mitevel.video.category

import com.quadevik.mitevel.video.export.data.Video
import video.VideoResult
import java.util.concurrent.atomic.AtomicReference

internal class VideoViewModelGetLoadVideoForYouListClosure1x2x1x1(
    private val page: Int,
    private val listCache: VideoResult,
    private val model: VideoViewModel,
    private val cacheKey: AtomicReference<String?>,
    private val isCache: AtomicReference<Boolean?>,
    private val refresh: Boolean,
) : (VideoViewState) -> Unit {
    override fun invoke(state: VideoViewState) {
        val finalVideoList = mutableListOf<Video>()

        if (page != 1) {
            finalVideoList.addAll(state.videos)
        }

        for (video in listCache.videos) {
            finalVideoList.add(video.copy(recId = listCache.recId, createTime = System.currentTimeMillis()))
        }

        model.updateState {
            copy(
                videos = finalVideoList,
                page = page,
                recId = listCache.recId,
                hasMore = listCache.hasMore,
                isFinish = this@VideoViewModelGetLoadVideoForYouListClosure1x2x1x1.isCache.get() == true,
                isRefresh = refresh,
                isDataChanged = true,
                isError = false,
            )
        }
    }
}
