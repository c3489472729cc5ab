package com.quadevik.mitevel.news.detail.comment

import network.ApiResult
import kotlinx.coroutines.CoroutineScope
import model.ReplyPageRequest

internal class CommentViewModelRefreshReplyCommentClosure2(
    private val viewModel: CommentViewModel,
    private val commentId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pageIndex = 0
        val result = viewModel.getNewsHttpService2()()
            .loadReplyPage(ReplyPageRequest(viewModel.pageIndex, commentId))
        if (result is ApiResult.Success && result.response.data != null) {
            val data = result.response.data!!
            if (data.nextIndex > 0) {
                viewModel.pageIndex = data.nextIndex
            }
            viewModel.setState {
                copy(
                    comments = data.replies,
                    hasMore = data.nextIndex != 0,
                    isRefreshing = false
                )
            }
        } else {
            viewModel.setState {
                copy(isRefreshing = true)
            }
        }
    }
}
