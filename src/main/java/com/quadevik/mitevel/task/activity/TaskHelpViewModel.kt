package com.quadevik.mitevel.task.activity

import androidx.work.impl.model.l_2
import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.network.ApiHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.q0_2
import newstask.TaskApi

class TaskHelpViewModel(
    initialState: TaskHelpViewState
) : MviViewModel<TaskHelpViewState, Any, BaseEffect>(initialState),
    CoroutineScope {
    private val scope = CoroutineScope(l_2.h().plus(q0_2.b))

    val taskApi by ApiHolder(TaskApi::class.java)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
