/*
 * Picks the item delegate class for each video row in a multi-type list. The row index is not
 * used.
 */
package com.quadevik.mitevel.video.category

import com.drakeet.multitype.ItemViewDelegate
import com.quadevik.mitevel.video.category.delegate.VideoCategoryController
import com.quadevik.mitevel.video.category.delegate.YoutubeItemDelegate
import com.quadevik.mitevel.video.export.data.SourceType
import com.quadevik.mitevel.video.export.data.Video
import kotlin.reflect.KClass

/**
 * 条目类型选择器
 * 根据视频的来源类型选择不同的条目委托
 */
internal object VideoCategoryListFragmentInitRecyclerViewClosure : (Int, Video) -> KClass<out ItemViewDelegate<Video, *>> {
    override fun invoke(index: Int, data: Video): KClass<out ItemViewDelegate<Video, *>> {
        // The raw sourceType value is compared with SourceType.YOUTUBE.type. A match uses
        // YoutubeItemDelegate, and every other value, including unknown ones, falls back to
        // VideoCategoryController.
        return if (data.sourceType == SourceType.YOUTUBE.type) {
            YoutubeItemDelegate::class
        } else {
            VideoCategoryController::class
        }
    }
}
