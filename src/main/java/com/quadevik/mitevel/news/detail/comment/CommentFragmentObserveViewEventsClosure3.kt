/*
 * Exposes CommentState.isRequest as a property reference, so callers can read the flag from a
 * state object through a generic getter.
 */
package com.quadevik.mitevel.news.detail.comment

import kotlin.jvm.internal.PropertyReference1Impl

@Suppress("UNCHECKED_CAST")
internal object CommentFragmentObserveViewEventsClosure3 : PropertyReference1Impl(
	CommentState::class.java,
	"isRequest",
	"isRequest()Z",
	0
) {
	override fun get(receiver: Any?): Any? {
		// Any receiver that is not a CommentState fails here with ClassCastException.
		return (receiver as CommentState).isRequest
	}
}
