/*
 * Reloads the first page of replies to one comment inside a coroutine, starting from pageIndex 0.
 * A successful response with data puts the returned replies in place of comments, sets hasMore and
 * clears isRequest, and leaves commentNumber unchanged. Any other result only clears isRequest.
 */
package com.quadevik.mitevel.news.detail.comment

import network.ApiResult
import kotlinx.coroutines.CoroutineScope
import comment.MoreCommentRequest

internal class CommentViewModelRefreshReplyCommentClosure2(
    private val viewModel: CommentViewModel,
    private val commentId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The reset comes first so that this request asks for page 0. Later load-more calls then
        // go on from the returned nextPage.
        viewModel.pageIndex = 0
        val result = viewModel.newsHttpService()
            .getMoreComments(MoreCommentRequest(viewModel.pageIndex, commentId))
        if (result is ApiResult.Success && result.response.data != null) {
            val data = result.response.data!!
            if (data.nextPage > 0) {
                viewModel.pageIndex = data.nextPage
            }
            viewModel.updateState {
                copy(
                    comments = data.replies,
                    hasMore = data.nextPage != 0,
                    isRequest = false
                )
            }
        } else {
            viewModel.updateState {
                copy(isRequest = false)
            }
        }
    }
}
