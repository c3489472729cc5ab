/*
 * Sends a report for one comment inside a coroutine and shows a success or failure toast for the
 * result. The view model's state is not changed.
 */
package com.quadevik.mitevel.news.detail.comment

import network.ApiResult
import com.quadevik.mitevel.base.R
import kotlinx.coroutines.CoroutineScope
import comment.ReportCommentRequest as ReportRequest
import toast.ToastUtils

internal class CommentViewModelReportCommentClosure(
    private val viewModel: CommentViewModel,
    private val commentId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.newsHttpService().reportComment(ReportRequest(commentId))
        // Any result that is not a Success shows the failure message.
        if (result is ApiResult.Success) {
            ToastUtils.show(R.string.common_success)
        } else {
            ToastUtils.show(R.string.common_fail)
        }
    }
}
