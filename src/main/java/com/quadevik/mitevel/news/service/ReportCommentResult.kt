/*
 * Reports a comment on the IO dispatcher, returning true only for an ApiResult.Success.
 */
package com.quadevik.mitevel.news.service

import network.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NewsServiceImpl.reportCommentResult(commentId: Long): Boolean =
    withContext(Dispatchers.IO) { reportCommentResponse(commentId) } is ApiResult.Success
