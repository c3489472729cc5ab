/*
 * Fetches a share id for the article's newsId and ends the loading indicator either way. On
 * failure it shows a toast and leaves the state and live data untouched; on success it stores the
 * id with the position, then sets the live data to true.
 */
package com.quadevik.mitevel.task.welfare.share

import network.ApiResult
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.R
import kotlinx.coroutines.CoroutineScope
import livedata.ResultLiveData
import newstask.GetShareIdRequest
import newstask.ShareArticle
import toast.ToastUtils

/** Requests a share id for the article and stores it with the article's position. */
internal class WelfareShareViewModelShareArticlesClosure(
    private val viewModel: WelfareShareViewModel,
    private val shareArticle: ShareArticle,
    private val liveData: ResultLiveData<Boolean>,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.taskApi().getShareId(GetShareIdRequest(shareArticle.newsId))
        if (response !is ApiResult.Success) {
            viewModel.sendEffect(BaseEffect.FinishEvent)
            ToastUtils.show(R.string.common_fail)
            return
        }
        val shareId = response.response.data?.shareId ?: ""

        viewModel.sendEffect(BaseEffect.FinishEvent)
        // The label is needed because inside the reducer this is the state, which has its own
        // index field.
        viewModel.updateState { copy(shareId = shareId, index = this@WelfareShareViewModelShareArticlesClosure.index) }
        liveData.setValue(true)
    }
}
