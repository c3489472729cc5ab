/*
 * Holds the help screen's state and acts as its own coroutine scope, so launches run on
 * Dispatchers.IO. The load closure reaches the API through taskApi and writes results back through
 * updateState. onCleared cancels the scope and stops any load still pending.
 */
package com.quadevik.mitevel.task.activity

import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.network.ApiHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import newstask.TaskApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

class TaskHelpViewModel(
    initialState: TaskHelpViewState
) : MviViewModel<TaskHelpViewState, Any, BaseEffect>(initialState),
    CoroutineScope {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope or its other
     * children.
     */
    private val ioScope = CoroutineScope(SupervisorJob().plus(Dispatchers.IO))

    val taskApi by ApiHolder(TaskApi::class.java)

    override val coroutineContext: CoroutineContext
        get() = ioScope.coroutineContext

    // Lets the task-list closure update the state from outside the view model
    internal fun updateState(reducer: TaskHelpViewState.() -> TaskHelpViewState) {
        setState(reducer)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling here stops any running request, so it can't update state after the view model
        // is gone.
        ioScope.cancel()
    }
}
