/*
 * Holds the latest report event; null until a submission completes.
 */
package com.quadevik.mitevel.setting.report

import com.airbnb.mvrx.MavericksState

data class ReportViewState(
    /**事件*/
    val events: ReportViewEvent? = null//事件
) : MavericksState
