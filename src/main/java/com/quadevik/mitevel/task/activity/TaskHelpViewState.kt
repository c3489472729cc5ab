/*
 * Immutable screen state. data stays null until a successful load fills it.
 */
package com.quadevik.mitevel.task.activity

import com.airbnb.mvrx.MavericksState
import com.quadevik.mitevel.task.data.TaskListsResult

data class TaskHelpViewState(
    val data: TaskListsResult? = null
) : MavericksState
