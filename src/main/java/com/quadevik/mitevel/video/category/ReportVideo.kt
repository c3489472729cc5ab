/*
 * Reports a video as spam, sending the user id and the video id as report text, with a loading
 * effect around the call and a success or failure toast after it.
 */
package com.quadevik.mitevel.video.category

import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.video.export.data.Video

import network.ApiResult

import video.ReportRequest

internal suspend fun VideoViewModel.reportVideo(
    recId: String,
    video: Video
) {
    events.emit(BaseEffect.ShowLoadingEvent)
    // A user id is required: a null from getUserId() throws here, after ShowLoadingEvent and
    // before FinishEvent.
    val response = videoApi().reportSpam(
        ReportRequest(
            recId = recId,
            uid = userService.getUserId()!!,
            reportText = video.videoId
        )
    )
    events.emit(BaseEffect.FinishEvent)
    when (response) {
        is ApiResult.Success -> {
            events.emit(
                BaseEffect.ShowToast(
                    R.string.report_success
                )
            )
        }

        is ApiResult.Failure -> {
            events.emit(
                BaseEffect.ShowToast(
                    R.string.report_fail
                )
            )
        }
    }
}
