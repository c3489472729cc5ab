package com.quadevik.mitevel.video.category

import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.UiEvent
import com.quadevik.mitevel.video.export.data.Video

import network.ApiResult

import video.ReportRequest

private suspend fun VideoViewModel.reportVideo(
    recId: String,
    video: Video
) {
    // Loading starts before the request and finishes whatever the result, so the toast always
    // follows the finished loader.
    events.emit(UiEvent.ShowLoadingEvent)
    // getUserId() must be non-null; otherwise this throws after the loading event and no request
    // is sent.
    val response = getVideoHttpService().reportSpam(
        ReportRequest(
            reportBy = userService.getUserId()!!,
            videoId = video.videoId,
            recId = recId
        )
    )
    events.emit(UiEvent.FinishEvent)
    when (response) {
        is ApiResult.Success -> {
            events.emit(
                UiEvent.ShowToastEvent(
                    R.string.report_success
                )
            )
        }

        is ApiResult.Failure -> {
            events.emit(
                UiEvent.ShowToastEvent(
                    R.string.report_fail
                )
            )
        }
    }
}
