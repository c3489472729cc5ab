/*
 * Called with the view model's scope, it fetches the task lists. Only a successful result with a
 * non-null payload is copied into the state. Failures and null payloads leave the previous data
 * untouched.
 */
package com.quadevik.mitevel.task.activity

import network.ApiResult
import com.quadevik.mitevel.task.data.TaskListsResult
import kotlinx.coroutines.CoroutineScope

// Loads the task list and stores it in the view state
internal class TaskHelpViewModelGetTaskListClosure(
    private val viewModel: TaskHelpViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.taskApi().getTaskLists()) {
            is ApiResult.Success -> {
                // The nullable cast lets a null payload through, and the check below then skips
                // it.
                val bean = result.response.data() as TaskListsResult?
                if (bean != null) {
                    viewModel.updateState { copy(data = bean) }
                }
            }
            is ApiResult.Failure -> Unit
        }
    }
}
