/*
 * Defines the one action the report screen sends to its view model.
 */
package com.quadevik.mitevel.setting.report

sealed class ReportAction {
    /**提交举报内容*/
    data class SubmitReport(val content: String) : ReportAction()
}
