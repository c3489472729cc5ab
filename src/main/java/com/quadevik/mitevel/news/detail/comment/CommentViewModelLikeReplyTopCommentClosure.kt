/*
 * Likes the top reply comment of a news item and, on success, flips its like flag and count
 * locally; any other result shows a failure toast.
 */
package com.quadevik.mitevel.news.detail.comment

import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.news.export.data.NewsComment
import kotlinx.coroutines.CoroutineScope
import network.ApiResult
import comment.CommentLikeRequest
import toast.ToastUtils

internal class CommentViewModelLikeReplyTopCommentClosure(
    private val viewModel: CommentViewModel,
    private val comment: NewsComment,
    private val newsId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.newsHttpService().likeComment(CommentLikeRequest(comment.commentId, newsId))
        if (result is ApiResult.Success) {
            viewModel.readState {
                val newComment = comment.copy()
                // The count moves against the old flag before the flag flips: isLike true with
                // likeNum 5 becomes false with 4.
                if (newComment.isLike) newComment.likeNum-- else newComment.likeNum++
                newComment.isLike = !newComment.isLike
                // The new top reply is built from the comment captured when the closure was made,
                // not from the state's current value.
                viewModel.updateState { copy(topReplyComment = newComment) }
            }
        } else {
            ToastUtils.showToast(R.string.common_fail)
        }
    }
}
