/*
 * Likes one reply comment of a news item inside a suspend block whose coroutine scope goes unused.
 * Success passes the positions and reply to a state read; any other result shows a failure toast.
 */
package com.quadevik.mitevel.news.detail.comment

import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.news.export.data.NewsComment
import kotlinx.coroutines.CoroutineScope
import network.ApiResult
import comment.CommentLikeRequest
import toast.ToastUtils

internal class CommentViewModelLikeReplyCommentClosure(
    private val viewModel: CommentViewModel,
    private val replyComment: NewsComment,
    private val newsId: String,
    private val pos: Int,
    private val replyPos: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.newsHttpService().likeComment(CommentLikeRequest(replyComment.commentId, newsId))
        if (result is ApiResult.Success) {
            // pos and replyPos never reach the server; the request sends only the comment and news
            // ids.
            viewModel.readState(CommentViewModelLikeReplyCommentClosure1x1(pos, replyComment, replyPos, viewModel))
        } else {
            ToastUtils.showToast(R.string.common_fail)
        }
    }
}
