package com.quadevik.mitevel.news.detail.comment

import kotlin.jvm.internal.PropertyReference1Impl

internal object CommentReplyFragmentObserveViewEventsClosure : PropertyReference1Impl(
    CommentReplyState::class.java, "hasMore", "getHasMore()Z", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CommentReplyState).hasMore
    }
}
