/*
 * Property reference to VideoViewState.hasMore; get casts its receiver to VideoViewState and
 * returns the flag.
 */
package com.quadevik.mitevel.video.category

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * hasMore 属性引用
 */
internal object VideoCategoryListFragmentObserveViewEventsClosure8 : PropertyReference1Impl(VideoViewState::class.java, "hasMore", "getHasMore()Z", 0) {
    override fun get(receiver: Any?): Any { return (receiver as VideoViewState).hasMore }
}
