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
        val response = viewModel.repositoryProvider.invoke().fetchCommentPage(
            CommentPageRequest(page = viewModel.page, id = newsId)
        )
        if (response is ApiResult.Success && response.response.data != null) {
            viewModel.withState {
                val comments = mutableListOf<NewsComment>()
                // Only append to the existing list when loading a following page
                if (viewModel.page != 0) {
                    comments.addAll(it.comments)
                }
                comments.addAll(response.response.data!!.comments)
                viewModel.setState {
                    copy(
                        comments = comments,
                        commentTotal = response.response.data!!.total,
                        hasMoreComments = response.response.data!!.nextPage != 0,
                        isCommentsLoading = false
                    )
                }

                if (response.response.data!!.nextPage > 0) {
                    viewModel.page = response.response.data!!.nextPage
                }
            }
        } else {
            viewModel.setState {
                copy(
                    isCommentsLoading = false
                )
            }
        }
    }
}
