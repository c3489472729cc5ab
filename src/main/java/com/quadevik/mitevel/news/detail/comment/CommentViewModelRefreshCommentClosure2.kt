/*
 * Reloads the first page of comments for a news item inside a coroutine. It resets the shared
 * pageIndex to 0 and requests that page. A successful response with data replaces the comment
 * list, total and hasMore, and clears isRequest. Any other result only clears isRequest.
 */
package com.quadevik.mitevel.news.detail.comment

import network.ApiResult
import kotlinx.coroutines.CoroutineScope
import comment.CommentPageRequest

internal class CommentViewModelRefreshCommentClosure2(
    private val viewModel: CommentViewModel,
    private val newsId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pageIndex = 0
        val result = viewModel.newsHttpService()
            .getCommentList(CommentPageRequest(viewModel.pageIndex, newsId))
        if (result is ApiResult.Success && result.response.data != null) {
            val data = result.response.data!!
            // A nextPage of 0 or below leaves pageIndex at 0. A nextPage of 2 stores 2, so the
            // next load asks for page 2.
            if (data.nextPage > 0) {
                viewModel.pageIndex = data.nextPage
            }
            viewModel.updateState {
                copy(
                    comments = data.comments,
                    commentNumber = data.total,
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
