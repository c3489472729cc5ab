/*
 * Sends a like request for one comment of a news item, keyed by the comment id and newsId. On
 * success it passes pos, the comment and this view model to readState inside a LikeCommentUpdate;
 * any other result shows the common failure toast.
 */
package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.news.export.data.NewsComment
import network.ApiResult
import comment.CommentLikeRequest
import toast.ToastUtils

internal suspend fun
    NewsDetailViewModel.newsDetailViewModelLikeComment(
    comment: NewsComment,
    newsId: String,
    pos: kotlin.jvm.internal.Ref.IntRef
){
    val repositoryMy = newsHttpService()
    val result =
        repositoryMy.likeComment(CommentLikeRequest(comment.commentId, newsId))
    when (result) {
        is ApiResult.Success -> {
            readState(
                LikeCommentUpdate(
                    pos,
                    comment
                ,this)
            )
        }

        else -> {
            ToastUtils.show(R.string.common_fail)
        }
    }

}
