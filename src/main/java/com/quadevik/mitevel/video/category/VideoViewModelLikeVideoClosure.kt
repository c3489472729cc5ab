/*
 * Applies a like or unlike to one video in the current view state, then starts the follow-up work.
 * It copies the state's video list, rebuilds the matching video with the new likeStatus and an
 * adjusted like count, and reports a feedback stat event. It then writes the video back, passes
 * the list to model.updateState and launches VideoViewModelLikeVideoClosure1x6 in viewModelScope.
 */
package com.quadevik.mitevel.video.category

import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.video.export.data.LikeStatus
import com.quadevik.mitevel.video.export.data.Video
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

internal class VideoViewModelLikeVideoClosure(
  private val likeStatus: Int,
  private val model: VideoViewModel,
  private val vid: String,
  private val recId: String,
) : (VideoViewState) -> Unit {

  override fun invoke(state: VideoViewState) {
    // 更新 UI
    val newVideoList = AtomicReference<MutableList<Video>?>(state.videos.toMutableList())
    // If vid is not in the list, then video, likedVideo and newVideo stay null and the list is
    // passed on unchanged.
    val video = newVideoList.get()!!.find { it.videoId == vid }
    val likedVideo = video?.copy(
      likeStatus = likeStatus
    )
    // Any likeStatus other than LIKED takes the unlike branch, so a count of 5 becomes 4 there and
    // 6 on like.
    val newVideo = if (likeStatus == LikeStatus.LIKED.status) {
      // 打统计日志
      RecommendFeedbackStatEvent(CommonEventValue.Feedback.LIKE).apply {
        itemIdKey.set(vid)
        recIdKey.set(this@VideoViewModelLikeVideoClosure.recId)
        typeKey.set(RecommendFeedbackStatEvent.Type.VIDEO)
      }.reportAll()
      likedVideo?.copy(
        likeCount = likedVideo.likeCount + 1
      )
    } else {
      // 打统计日志
      RecommendFeedbackStatEvent(CommonEventValue.Feedback.UNLIKE).apply {
        itemIdKey.set(vid)
        recIdKey.set(this@VideoViewModelLikeVideoClosure.recId)
        typeKey.set(RecommendFeedbackStatEvent.Type.VIDEO)
      }.reportAll()
      likedVideo?.copy(
        likeCount = likedVideo.likeCount - 1
      )
    }
    val videoIndex: Int = newVideoList.get()!!.indexOfFirst {
      it.videoId == (newVideo?.videoId ?: 0)
    }
    if (newVideo != null) {
      newVideoList.get()!![videoIndex] = newVideo
    }
    model.updateState(VideoViewModelLikeVideoClosure1x5(newVideoList))

    model.viewModelScope.launch(block = VideoViewModelLikeVideoClosure1x6(model, recId, vid, likeStatus))
  }
}
