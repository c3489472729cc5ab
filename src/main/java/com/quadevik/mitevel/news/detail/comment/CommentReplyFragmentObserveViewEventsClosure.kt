/*
 * A property reference to CommentState.hasMore: get casts the receiver to CommentState and returns
 * its hasMore flag, boxed.
 */
package com.quadevik.mitevel.news.detail.comment

import kotlin.jvm.internal.PropertyReference1Impl

internal object CommentReplyFragmentObserveViewEventsClosure : PropertyReference1Impl(
    CommentState::class.java, "hasMore", "getHasMore()Z", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CommentState).hasMore
    }
}
