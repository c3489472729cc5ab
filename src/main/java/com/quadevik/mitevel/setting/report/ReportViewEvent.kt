/*
 * One-time outcomes of a report submission, carried in the view state for the activity.
 */
package com.quadevik.mitevel.setting.report

import com.quadevik.mitevel.base.BaseEffect

sealed class ReportViewEvent : BaseEffect() {

    /**提交成功*/
    object SubmitSuccess : ReportViewEvent()

    /**提交失败*/
    data class SubmitFailed(val msg: String) : ReportViewEvent()

}
