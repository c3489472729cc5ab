/*
 * Property reference to VideoViewState.isFinish; get casts its receiver to VideoViewState and
 * returns the flag.
 */
package com.quadevik.mitevel.video.category

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * isFinish 属性引用
 */
internal object VideoCategoryListFragmentObserveViewEventsClosure6 : PropertyReference1Impl(VideoViewState::class.java, "isFinish", "isFinish()Z", 0) {
    override fun get(receiver: Any?): Any { return (receiver as VideoViewState).isFinish }
}
