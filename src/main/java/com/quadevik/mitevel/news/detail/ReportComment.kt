/*
 * Reports one comment by id and shows a success or failure toast.
 */
package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.base.R
import toast.ToastUtils
import network.ApiResult
import comment.ReportCommentRequest

/**
 * Report a comment
 */
suspend fun reportComment(
    model: NewsDetailViewModel,
    commentId: Long
) {
    val result = model.newsHttpService().reportComment(ReportCommentRequest(commentId))
    // Any result other than ApiResult.Success, such as an error, counts as failure.
    if (result is ApiResult.Success) {
        ToastUtils.show(R.string.common_success)
    } else {
        ToastUtils.show(R.string.common_fail)
    }
}
