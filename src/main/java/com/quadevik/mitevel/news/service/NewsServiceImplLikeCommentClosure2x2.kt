/*
 * Sends a like for one comment of a news item on the IO dispatcher, then resumes the waiting
 * Boolean continuation with true only for ApiResult.Success.
 */
package com.quadevik.mitevel.news.service

import kotlinx.coroutines.Dispatchers
import network.ApiResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import comment.CommentLikeRequest

internal class NewsServiceImplLikeCommentClosure2x2(
    private val continuation: Continuation<Boolean>,
    private val newsService: NewsServiceImpl,
    private val commentId: Long,
    private val newsId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) {
            newsService.newsHttpService().likeComment(CommentLikeRequest(commentId, newsId))
        }
        // Every result other than ApiResult.Success, whatever its variant, resumes with false; no
        // exception is raised here.
        if (result !is ApiResult.Success) {
            continuation.resumeWith(Result.success(false))
        } else {
            continuation.resumeWith(Result.success(true))
        }
    }
}
