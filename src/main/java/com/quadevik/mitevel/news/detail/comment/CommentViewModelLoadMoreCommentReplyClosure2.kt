/*
 * Fetches the next page of replies for one comment inside a coroutine, using the view model's
 * current pageIndex and the given commentId. A successful response with data is passed to
 * readState with a follow-up closure, and anything else goes to updateState.
 */
package com.quadevik.mitevel.news.detail.comment

import network.ApiResult
import kotlinx.coroutines.CoroutineScope
import comment.MoreCommentRequest

internal class CommentViewModelLoadMoreCommentReplyClosure2(
    private val viewModel: CommentViewModel,
    private val commentId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.newsHttpService()
            .getMoreComments(MoreCommentRequest(viewModel.pageIndex, commentId))
        // A Success whose data is null takes the same path as a failure.
        if (result is ApiResult.Success && result.response.data != null) {
            viewModel.readState(CommentViewModelLoadMoreCommentReplyClosure2x1(result, viewModel))
        } else {
            viewModel.updateState(CommentViewModelLoadMoreCommentReplyClosure2x2)
        }
    }
}
