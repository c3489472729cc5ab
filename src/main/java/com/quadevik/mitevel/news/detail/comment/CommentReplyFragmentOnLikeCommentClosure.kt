/*
 * Dispatches a LikeComment action for a top-level comment, using the fragment's news id.
 */
package com.quadevik.mitevel.news.detail.comment

import com.quadevik.mitevel.news.export.data.NewsComment

internal class CommentReplyFragmentOnLikeCommentClosure(
    private val pos: Int,
    private val fragment: CommentReplyFragment,
    private val comment: NewsComment,
) : (CommentState) -> Unit? {
    override fun invoke(state: CommentState): Unit? {
        // If news is null, nothing is sent and null is returned. The position is shifted down by
        // one, so pos 3 is sent as 2.
        return fragment.news?.let { news ->
            fragment.viewModel.dispatch(
                CommentReplyActions.LikeComment(
                    pos - 1, comment, news.newsId
                )
            )
            Unit
        }
    }
}
