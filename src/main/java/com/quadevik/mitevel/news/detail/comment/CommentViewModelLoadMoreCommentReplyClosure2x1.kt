/*
 * State callback that appends a fetched reply page to the current comment list, then updates the
 * page index and paging flags.
 */
package com.quadevik.mitevel.news.detail.comment

import com.quadevik.mitevel.news.export.data.NewsComment
import network.ApiResponse
import network.ApiResult
import comment.ReplyPage

internal class CommentViewModelLoadMoreCommentReplyClosure2x1(
    private val result: ApiResult<ApiResponse<ReplyPage>>,
    private val viewModel: CommentViewModel
) : (CommentState) -> Unit {
    override fun invoke(state: CommentState) {
        val list = mutableListOf<NewsComment>()
        list.addAll(state.comments)
        // The cast and the !! below assume the caller passes only a Success whose body data is
        // present; any other input throws here.
        val replyPage = (result as ApiResult.Success<ApiResponse<ReplyPage>>).response.data
        list.addAll(replyPage!!.replies)
        if (replyPage.nextPage > 0) {
            viewModel.pageIndex = replyPage.nextPage
        }
        val hasMore = replyPage.nextPage != 0
        viewModel.updateState { copy(comments = list, hasMore = hasMore, isRequest = false) }
    }
}
