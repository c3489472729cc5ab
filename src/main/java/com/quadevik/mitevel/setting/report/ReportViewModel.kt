/*
 * Handles report actions by calling the report endpoint and publishing the outcome as an event in
 * the state. dispatch routes SubmitReport to onSubmitReport, which launches in viewModelScope and
 * replaces the whole state with a success or failure event.
 */
package com.quadevik.mitevel.setting.report

import network.ApiResult
import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.network.ApiHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import request.ReportRequest
import service.DeleteAccountService

class ReportViewModel(initialState: ReportViewState) : MviViewModel<ReportViewState, ReportAction, BaseEffect>(initialState), CoroutineScope {

    /**
     * ioScope only supplies coroutineContext; the request itself runs in viewModelScope.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override val coroutineContext: CoroutineContext
        get() = ioScope.coroutineContext

    /**举报接口*/
    private val reportService by ApiHolder(DeleteAccountService::class.java)

    override fun dispatch(action: ReportAction) {
        when(action){
            is ReportAction.SubmitReport -> onSubmitReport(action.content)
        }
    }

    /**提交举报内容*/
    private fun onSubmitReport(content: String) = viewModelScope.launch {
        // Only Success and Failure change the state; any other result leaves it as it was.
        reportService().report(ReportRequest(content, null)).apply {
            if (this is ApiResult.Success) {
                setState { ReportViewState(ReportViewEvent.SubmitSuccess) }
            } else if (this is ApiResult.Failure) {
                setState { ReportViewState(ReportViewEvent.SubmitFailed(this@apply.error.msg)) }
            }
        }
    }
}
