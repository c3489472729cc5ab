/*
 * Property reference to VideoViewState.isDataChanged; get casts its receiver to VideoViewState and
 * returns the flag.
 */
package com.quadevik.mitevel.video.category

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * isDataChanged 属性引用
 */
internal object VideoCategoryListFragmentObserveViewEventsClosure : PropertyReference1Impl(VideoViewState::class.java, "isDataChanged", "isDataChanged()Z", 0) {
    override fun get(receiver: Any?): Any { return (receiver as VideoViewState).isDataChanged }
}
