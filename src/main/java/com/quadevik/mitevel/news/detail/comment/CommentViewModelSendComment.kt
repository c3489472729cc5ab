/*
 * Posts a new comment or a reply on a news item. On a successful result with non-null data, it
 * hands the response to a state-reading closure and then emits the default detail effect;
 * otherwise it shows a generic failure toast.
 */
package com.quadevik.mitevel.news.detail.comment

import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.news.detail.DetailBase
import kotlinx.coroutines.CoroutineScope
import comment.CommentRequest
import network.ApiResult
import toast.ToastUtils
import kotlin.coroutines.coroutineContext

suspend fun CommentViewModel.sendCommentRequest(replyCommentId: Long?, comment: String, newsId: String) {
    // Scope of the coroutine that sends the comment
    val scope = CoroutineScope(coroutineContext)
    // A non-null replyCommentId only chooses the reply form; the ids actually sent come from
    // selectedComment, which must then be set or the !! throws.
    val newsCommentRequest = if (replyCommentId != null) {
        CommentRequest(comment, newsId, selectedComment!!.commentId, selectedComment!!.user.uid)
    } else {
        CommentRequest(comment, newsId)
    }
    val newsCommentResponse = newsHttpService().postComment(newsCommentRequest)
    if (newsCommentResponse is ApiResult.Success && newsCommentResponse.data.data != null) {
        readState(CommentViewModelSendCommentClosure1x1(replyCommentId, newsCommentResponse, scope, this))
        sendEffect(DetailBase.DetailDefault)
    } else {
        ToastUtils.showToast(R.string.common_fail)
    }
}
