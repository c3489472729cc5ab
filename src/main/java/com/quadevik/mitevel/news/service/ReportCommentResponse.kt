/*
 * Sends a report request for one comment id and returns the raw API result.
 */
package com.quadevik.mitevel.news.service

import network.ApiResponse
import network.ApiResult
import comment.ReportCommentRequest

internal suspend fun NewsServiceImpl.reportCommentResponse(id: Long): ApiResult<ApiResponse<Any>> =
    newsHttpService().reportComment(ReportCommentRequest(id = id))
