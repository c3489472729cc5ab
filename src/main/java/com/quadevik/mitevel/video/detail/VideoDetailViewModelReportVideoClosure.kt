package com.quadevik.mitevel.video.detail

import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.video.export.data.Video
import network.ApiResult
import kotlinx.coroutines.CoroutineScope
import video.ReportRequest

/**
 * Describe:举报
 */
class VideoDetailViewModelReportVideoClosure(
        private val viewModel: VideoDetailViewModel,
        private val recId: String,
        private val video: Video
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.effects.emit(BaseEffect.ShowLoading)
        val result = viewModel.videoApiProvider().reportSpam(
                ReportRequest(
                        uid = viewModel.userService.getUserId()!!,
                        recId = recId,
                        reportText = video.videoId
                )
        )
        viewModel.effects.emit(BaseEffect.HideLoading)
        if (result is ApiResult.Success) {
            viewModel.effects.emit(BaseEffect.ShowToast(R.string.report_success))
        } else {
            viewModel.effects.emit(BaseEffect.ShowToast(R.string.report_fail))
        }
    }
}
