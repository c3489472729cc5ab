/*
 * Fetches a page of comments for a news item using the view model's page index, appends it to the
 * current list and updates the paging flags. A failed result or a null body only clears isRequest.
 */
package com.quadevik.mitevel.news.detail.comment

import com.quadevik.mitevel.news.export.data.NewsComment
import kotlinx.coroutines.CoroutineScope
import network.ApiResult
import comment.CommentPageRequest

internal class CommentViewModelLoadMoreCommentClosure2(
    private val viewModel: CommentViewModel,
    private val newsId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.newsHttpService().getCommentList(CommentPageRequest(viewModel.pageIndex, newsId))
        if (result is ApiResult.Success
            && result.response.data != null
        ) {
            viewModel.readState {
                val list = mutableListOf<NewsComment>()
                list.addAll(it.comments)
                val commentPage = result.response.data!!
                list.addAll(commentPage.comments)
                // pageIndex advances only for a positive nextPage, while hasMore is true for any
                // nonzero value: nextPage 3 stores 3 with hasMore true, and 0 keeps the index and
                // ends paging.
                if (commentPage.nextPage > 0) {
                    viewModel.pageIndex = commentPage.nextPage
                }
                val hasMore = commentPage.nextPage != 0
                viewModel.updateState { copy(comments = list, hasMore = hasMore, isRequest = false) }
            }
        } else {
            viewModel.updateState {
                copy(isRequest = false)
            }
        }
    }
}
