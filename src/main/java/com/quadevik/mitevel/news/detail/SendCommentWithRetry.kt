/*
 * Posts a comment, as a reply when replyCommentId > 0, with up to three tries. It returns silently
 * on a Success that carries data. Otherwise it shows a failure toast.
 */
package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.base.R
import kotlinx.coroutines.delay
import network.ApiResult
import comment.CommentRequest
import toast.ToastUtils

suspend fun sendCommentWithRetry(replyCommentId: Long, content: String, newsId: String, replyUid: Long, model: NewsDetailViewModel) {
    val maxRetry = 3
    val baseDelay = 500L

    repeat(maxRetry) { attempt ->
        val request: CommentRequest
        if (replyCommentId > 0) {
            request = CommentRequest(content = content, contentId = newsId, replyId = replyCommentId, toUid = replyUid)
        } else {
            request = CommentRequest(content = content, contentId = newsId)
        }
        val result = model.newsHttpService().postComment(request)

        when (result) {
            is ApiResult.Success -> {
                if (result.value.data != null) return
            }
            else -> {}
        }
        // Waits are 0, 500 and 1000 ms, so the toast comes 1000 ms after the last try.
        delay(baseDelay * attempt)
    }
    ToastUtils.show(R.string.common_fail_comment)
}
