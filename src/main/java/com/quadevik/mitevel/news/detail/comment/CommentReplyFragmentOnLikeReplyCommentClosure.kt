/*
 * Dispatches a LikeReplyComment action for a reply inside a comment, using the fragment's news id.
 */
package com.quadevik.mitevel.news.detail.comment

import com.quadevik.mitevel.news.export.data.NewsComment

internal class CommentReplyFragmentOnLikeReplyCommentClosure(
    private val pos: Int,
    private val fragment: CommentReplyFragment,
    private val replyPos: Int,
    private val replyComment: NewsComment,
) : (CommentState) -> Unit? {
    override fun invoke(state: CommentState): Unit? {
        // If news is null, nothing is sent. Only the outer pos is decremented (pos 3, replyPos 0
        // sends 2 and 0); replyPos goes unchanged.
        return fragment.news?.let { news ->
            fragment.viewModel.dispatch(
                CommentReplyActions.LikeReplyComment(
                    pos - 1,
                    replyPos,
                    replyComment,
                    news.newsId
                )
            )
            Unit
        }
    }
}
