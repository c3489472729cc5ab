/*
 * Reports a news item as spam while a loading effect is shown, then sends a toast effect with the
 * outcome.
 */
package com.quadevik.mitevel.news.detail

import app.news.ReportRequest
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.news.export.data.News
import network.ApiResult

/**
 * Report news
 */
suspend fun reportNews(
    model: NewsDetailViewModel,
    news: News
) {
    model.sendEffect(BaseEffect.ShowLoading)
    // Requires a non-null user id, because !! throws on null; reportText falls back to the news id
    // when the content is empty.
    val reportReq = ReportRequest(
        uid = model.userService.getUserId()!!,
        recId = news.recId ?: "",
        reportText = news.content.ifEmpty { news.newsId }
    )
    val result = model
        .newsHttpService()
        .reportSpam(reportReq)
    // Loading is hidden before the result is checked, so it ends on both outcomes.
    model.sendEffect(BaseEffect.HideLoading)

    if (result is ApiResult.Success) {
        model.sendEffect(BaseEffect.ShowToast(R.string.report_success))
    } else {
        model.sendEffect(BaseEffect.ShowToast(R.string.report_fail))
    }
}
