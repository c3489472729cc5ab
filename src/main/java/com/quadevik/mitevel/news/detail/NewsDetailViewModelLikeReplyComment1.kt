/*
 * Likes or unlikes a reply under a comment. It sends the like request and, on success, rebuilds
 * the comment list from the current state with that reply's count and flag flipped. Any other
 * result shows the failure toast.
 */
package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.news.export.data.NewsComment
import network.ApiResult
import comment.CommentLikeRequest
import toast.ToastUtils

internal suspend fun
    NewsDetailViewModel.newsDetailViewModelLikeReplyComment(
    replyComment: NewsComment,
    newsId: String,
    pos: Int,
    replyPos: Int
){

    val repositoryMy = newsHttpService()
    val result = repositoryMy.likeComment(
        CommentLikeRequest(
            replyComment.commentId,
            newsId
        )
    )
    when (result) {
        is ApiResult.Success -> {

                    readState { state ->
                        val comments = ArrayList<NewsComment>()
                        comments.addAll(state.comments)
                        // pos indexes state.comments and replyPos indexes that comment's replies;
                        // either one out of range throws, including when replyComments is null and
                        // the list stays empty.
                        val item = state.comments[pos].copy()
                        val replyComments = ArrayList<NewsComment>()
                        item.replyComments?.let {
                            replyComments.addAll(it)
                        }
                        // The flip starts from the passed replyComment, not from the copy held in
                        // state. For example, isLike true with likeNum 5 becomes false with 4.
                        val newReplyComment = replyComment.copy()
                        if (newReplyComment.isLike) {
                            newReplyComment.likeNum = newReplyComment.likeNum - 1
                        } else {
                            newReplyComment.likeNum = newReplyComment.likeNum + 1
                        }
                        newReplyComment.isLike = !newReplyComment.isLike
                        replyComments[replyPos] = newReplyComment

                        item.replyComments = replyComments
                        comments[pos] = item
                        updateState { copy(comments = comments) }
                    }
        }

        else -> {

            ToastUtils.show(R.string.common_fail)
        }
    }

}
