/*
 * Property reference to VideoViewState.isError; get casts its receiver to VideoViewState and
 * returns the flag.
 */
package com.quadevik.mitevel.video.category

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * isError 属性引用
 */
internal object VideoCategoryListFragmentObserveViewEventsClosure4 : PropertyReference1Impl(VideoViewState::class.java, "isError", "isError()Z", 0) {
    override fun get(receiver: Any?): Any { return (receiver as VideoViewState).isError }
}
