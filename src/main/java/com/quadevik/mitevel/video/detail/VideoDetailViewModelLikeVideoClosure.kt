/*
 * Sends a like or unlike for the video held in the given state. Once the API call succeeds, it
 * reports a recommendation feedback event and writes the new like status and adjusted count back
 * into the view model state. A failed call leaves the state unchanged.
 */
package com.quadevik.mitevel.video.detail

import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.video.export.data.LikeStatus
import network.ApiResult
import kotlinx.coroutines.launch
import video.VideoLikeRequest

/**
 * recId is attached to the feedback event, and likeStatus is the status being requested rather
 * than the current one.
 */
class VideoDetailViewModelLikeVideoClosure(
        private val viewModel: VideoDetailViewModel,
        private val likeStatus: Int,
        private val recId: String
) : (VideoDetailState) -> Unit {

    override fun invoke(
            it: VideoDetailState
    ) {
        viewModel.viewModelScope.launch {
            val vd = it.videoInfo
            // Without video info, nothing is sent or reported.
            vd ?: return@launch
            val result = viewModel.videoApiProvider().likeVideo(
                    VideoLikeRequest(
                            "", vd.videoId, likeStatus
                    )
            )
            if (result is ApiResult.Success) {
                viewModel.updateState {
                    // Only LIKED counts as a like, and any other status decrements the count. For
                    // example, with vd taken from the state passed to invoke, a likeCount of 10
                    // becomes 11 on LIKED and 9 otherwise.
                    copy(
                            videoInfo = if (likeStatus == LikeStatus.LIKED.status) {
                                // 上报点赞
                                RecommendFeedbackStatEvent(CommonEventValue.Feedback.LIKE).apply {
                                    itemIdKey.set(vd.videoId)
                                    recIdKey.set(recId)
                                    typeKey.set(RecommendFeedbackStatEvent.Type.VIDEO)
                                }.reportAll()
                                vd.copy(likeCount = vd.likeCount + 1, likeStatus = likeStatus)
                            } else {
                                // 上报取消点赞
                                RecommendFeedbackStatEvent(CommonEventValue.Feedback.UNLIKE).apply {
                                    itemIdKey.set(vd.videoId)
                                    recIdKey.set(recId)
                                    typeKey.set(RecommendFeedbackStatEvent.Type.VIDEO)
                                }.reportAll()
                                vd.copy(likeCount = vd.likeCount - 1, likeStatus = likeStatus)
                            }
                    )
                }
            } else if (result is ApiResult.Failure) {

            }
        }
    }

}
