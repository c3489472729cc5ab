/*
 * Fetches the comment page at the view model's pageIndex for one news id and merges it into the
 * state. On success it builds the list, stores the total and whether more pages exist, then
 * advances pageIndex; any other result only clears isRequestComment.
 */
package com.quadevik.mitevel.news.detail

import network.ApiResult
import com.quadevik.mitevel.news.export.data.NewsComment
import comment.CommentPageRequest
import kotlinx.coroutines.CoroutineScope

class NewsDetailViewModelGetCommentListClosure2(
    private val viewModel: NewsDetailViewModel,
    private val newsId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.newsHttpService().getCommentList(
            CommentPageRequest(page = viewModel.pageIndex, id = newsId)
        )
        // A success with null data is handled the same way as a failure.
        if (response is ApiResult.Success && response.response.data != null) {
            viewModel.readState {
                val comments = mutableListOf<NewsComment>()
                // Only append to the existing list when loading a following page
                if (viewModel.pageIndex != 0) {
                    comments.addAll(it.comments)
                }
                // Comments from the new page go after any kept ones.
                comments.addAll(response.response.data!!.comments)
                // hasMoreComment is true for any nonzero nextPage: 3 gives true, 0 gives false.
                viewModel.updateState {
                    copy(
                        comments = comments,
                        newsCommentNum = response.response.data!!.total,
                        hasMoreComment = response.response.data!!.nextPage != 0,
                        isRequestComment = false
                    )
                }

                // pageIndex only moves on a positive nextPage; with 0 it stays unchanged.
                if (response.response.data!!.nextPage > 0) {
                    viewModel.pageIndex = response.response.data!!.nextPage
                }
            }
        } else {
            viewModel.updateState {
                copy(
                    isRequestComment = false
                )
            }
        }
    }
}
