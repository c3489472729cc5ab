/*
 * Runs with the current CommentState and turns the parent position into a comment index, then
 * dispatches LikeReplyComment with the reply's own position for the fragment's news.
 */
package com.quadevik.mitevel.news.detail.comment

import com.quadevik.mitevel.news.detail.comment.CommentReplyActions.LikeReplyComment
import com.quadevik.mitevel.news.export.data.NewsComment

internal class CommentFragmentOnLikeReplyCommentClosure(
	private val position: Int,
	private val fragment: CommentFragment,
	private val replyPosition: Int,
	private val replyComment: NewsComment
): (CommentState) -> Unit? {
	override fun invoke(state: CommentState): Unit? {
		// Two leading items while comments are present, otherwise one
		val newPosition = if (state.comments.isNotEmpty()) {
			position - 2
		} else {
			position - 1
		}
		// A null fragment.news skips the dispatch and returns null.
		return fragment.news?.run {
			fragment.viewModel.dispatch(
				LikeReplyComment(newPosition, replyPosition, replyComment, newsId)
			)
		}
	}

}
