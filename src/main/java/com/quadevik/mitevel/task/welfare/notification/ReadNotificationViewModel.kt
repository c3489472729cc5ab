package com.quadevik.mitevel.task.welfare.notification

import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.network.ApiHolder
import kotlinx.coroutines.launch
import network.ApiResult
import newstask.GetShareArticleRequest
import newstask.TaskApi

/**
 * Handles NotificationAction intents on ReadNotificationState and emits effects of the shared
 * BaseEffect type.
 */
class ReadNotificationViewModel(initialState: ReadNotificationState) :
    MviViewModel<ReadNotificationState, NotificationAction, BaseEffect>(initialState) {

    // Delegated provider for the task API service
    private val taskApi by ApiHolder(TaskApi::class.java)

    override fun handleAction(action: NotificationAction) {
        when (action) {
            is NotificationAction.Refresh -> viewModelScope.launch { getNotificationLists() }
        }
    }

    /**
     * Asks for the notification articles of the current country and language. A failed request
     * keeps the list already shown.
     */
    private suspend fun getNotificationLists() {
        val lang = AppLocalConfigManager.currentCountryLang
        val result = taskApi().getNotificationLists(GetShareArticleRequest(lang.country, lang.lang))
        if (result is ApiResult.Success) {
            setState { copy(notificationNews = result.response.data ?: emptyList()) }
        }
    }
}
