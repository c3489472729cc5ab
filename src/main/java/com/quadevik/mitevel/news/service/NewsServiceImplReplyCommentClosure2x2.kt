/*
 * Posts a comment reply on the IO dispatcher, then resumes the waiting Boolean continuation with
 * true only when the post returns ApiResult.Success.
 */
package com.quadevik.mitevel.news.service

import kotlinx.coroutines.Dispatchers
import network.ApiResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import comment.CommentRequest

internal class NewsServiceImplReplyCommentClosure2x2(
    private val continuation: Continuation<Boolean>,
    private val newsService: NewsServiceImpl,
    private val content: String,
    private val newsId: String,
    private val commentId: Long,
    private val replyUid: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // CommentRequest takes content, newsId, commentId and replyUid in exactly this order.
        val result = withContext(Dispatchers.IO) {
            newsService.newsHttpService()
                .postComment(CommentRequest(content, newsId, commentId, replyUid))
        }
        // Any other result, whatever its variant, resumes with false rather than throwing.
        if (result !is ApiResult.Success) {
            continuation.resumeWith(Result.success(false))
        } else {
            continuation.resumeWith(Result.success(true))
        }
    }
}
