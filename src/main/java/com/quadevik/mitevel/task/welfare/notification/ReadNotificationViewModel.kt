package com.quadevik.mitevel.task.welfare.notification

import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.network.ApiHolder
import newstask.TaskApi

/**
 * Handles NotificationAction intents on ReadNotificationState and emits effects of the shared
 * BaseEffect type.
 */
class ReadNotificationViewModel(initialState: ReadNotificationState) :
    MviViewModel<ReadNotificationState, NotificationAction, BaseEffect>(initialState) {

    // Delegated provider for the task API service
    private val taskApi by ApiHolder(TaskApi::class.java)

}
