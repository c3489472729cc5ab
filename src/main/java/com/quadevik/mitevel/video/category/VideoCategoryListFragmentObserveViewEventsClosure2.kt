/*
 * Property reference to VideoViewState.videos; get casts its receiver to VideoViewState and
 * returns the list.
 */
package com.quadevik.mitevel.video.category

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * videos 属性引用
 */
internal object VideoCategoryListFragmentObserveViewEventsClosure2 : PropertyReference1Impl(VideoViewState::class.java, "videos", "getVideos()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any { return (receiver as VideoViewState).videos }
}
