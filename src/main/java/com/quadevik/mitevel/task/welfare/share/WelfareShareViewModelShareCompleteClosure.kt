/*
 * Reports a finished share from a state snapshot, sending the snapshot's share id with 0. On
 * failure it ends loading and shows a toast; on success it sets the live data to true, then marks
 * the snapshot's index as shared.
 */
package com.quadevik.mitevel.task.welfare.share

import network.ApiResult
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.CoroutineLauncher
import com.quadevik.mitevel.base.R
import livedata.ResultLiveData
import newstask.ShareArticle
import newstask.ShareCallbackRequest
import toast.ToastUtils

/** Reports a finished share and marks the shared article in the list. */
internal class WelfareShareViewModelShareCompleteClosure(
    private val viewModel: WelfareShareViewModel,
    private val liveData: ResultLiveData<Boolean>
) : (WelfareShareState) -> Unit {

    override fun invoke(state: WelfareShareState) {
        CoroutineLauncher.launch(viewModel.viewModelScope) {

            val response = viewModel.taskApi().reportShareCallback(
                ShareCallbackRequest(state.shareId, 0)
            )
            if (response !is ApiResult.Success) {
                viewModel.sendEffect(BaseEffect.FinishEvent)
                ToastUtils.show(R.string.common_fail)
                return@launch
            }
            liveData.setValue(true)
            viewModel.updateState {
                // The list is read inside the reducer, so only the entry at the snapshot index
                // changes; with index 2 the third article becomes its shared copy.
                val articles = shareArticles.toMutableList().apply {
                    this[state.index] = ShareArticle.withSharedStatus(this[state.index])
                }
                copy(shareArticles = articles)
            }
        }
    }
}
