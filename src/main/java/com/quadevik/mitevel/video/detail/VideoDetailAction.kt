/*
 * Closed set of intents for the video detail screen: fetching a video by record id and optional
 * vid, setting a loaded video, loading related videos, liking with a status code, reporting, and
 * Idle, which carries no data.
 */
package com.quadevik.mitevel.video.detail

import android.app.Activity
import com.quadevik.mitevel.video.export.data.Video

sealed class VideoDetailAction {
    data class GetVideo(
        val recId: String,
        val vid: String?,
        val activity: Activity
    ) : VideoDetailAction()

    data class SetVideo(
        val video: Video
    ) : VideoDetailAction()

    data class GetVideoRelated(
        val video: Video?, val activity: Activity
    ) : VideoDetailAction()

    data class LikeVideo(
        val recId: String,
        val likeStatus: Int
    ) : VideoDetailAction()

    data class ReportVideo(
        val recId: String,
        val video: Video
    ) : VideoDetailAction()

    object Idle : VideoDetailAction()
}
