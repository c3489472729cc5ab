package com.quadevik.mitevel.video.category

import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.R
import kotlinx.coroutines.CoroutineScope
import network.ApiResult
import toast.ToastUtils
import video.VideoLikeRequest

internal class VideoViewModelLikeVideoClosure1x6(
        private val viewModel: VideoViewModel,
        private val recId: String,
        private val vid: String,
        private val likeStatus: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val service = viewModel.videoApi()
        val result = service.likeVideo(VideoLikeRequest(recId, vid, likeStatus))
        if (result !is ApiResult.Success && result is ApiResult.Failure) {
            ToastUtils.makeText(ContextUtils.getContext()(), R.string.common_fail_like, 1000).show()
        }
    }
}
