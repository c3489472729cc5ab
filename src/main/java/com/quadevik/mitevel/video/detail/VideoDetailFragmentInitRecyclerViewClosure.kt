/*
 * Chooses the MultiType binder for each player item. Items whose video sourceType equals the
 * YouTube type code get the YouTube binder, and all others get the generic player binder.
 */
package com.quadevik.mitevel.video.detail

import com.drakeet.multitype.ItemViewDelegate
import com.quadevik.mitevel.video.export.data.SourceType
import kotlin.reflect.KClass
import app.videofeed.VideoPlayerItem as VideoDetailItem
import ui.videodetail.VideoPlayerBinder as VideoItemViewBinder
import ui.videodetail.YouTubePlayerBinder as YoutubeItemViewBinder

object VideoDetailFragmentInitRecyclerViewClosure : (Int, VideoDetailItem) -> KClass<out ItemViewDelegate<VideoDetailItem, *>> {
    override fun invoke(oldPosition: Int, data: VideoDetailItem): KClass<out ItemViewDelegate<VideoDetailItem, *>> {
        // sourceType is compared with the enum's type value, not with the enum constant itself.
        return when (data.video.sourceType) {
            SourceType.YOUTUBE.type -> YoutubeItemViewBinder::class
            else -> VideoItemViewBinder::class
        }
    }
}
