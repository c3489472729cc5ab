/*
 * Loads featured articles into WelfareChoiceState. handleAction turns a GetChoiceArticles action
 * into a viewModelScope coroutine that runs getChoiceArticles. That method requests the list for
 * the stored country and language and, on success, replaces the state's list. Each dispatch starts
 * its own request, so the last one to succeed sets the list.
 */
package com.quadevik.mitevel.task.welfare.featured

import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.network.ApiHolder
import com.fenmero.framework.frame.mvi.MviViewModel
import kotlinx.coroutines.launch
import network.ApiResult
import newstask.GetChoiceArticleRequest
import newstask.TaskApi

class WelfareChoiceViewModel(initialState: WelfareChoiceState) :
    MviViewModel<WelfareChoiceState, WelfareChoiceAction, BaseEffect>(initialState) {

    private val taskApi by ApiHolder(TaskApi::class.java)

    override fun handleAction(action: WelfareChoiceAction) {
        when (action) {
            is WelfareChoiceAction.GetChoiceArticles -> viewModelScope.launch {
                getChoiceArticles()
            }
        }
    }

    /**
     * Asks for the featured list of the current country and language. A failed request keeps the
     * articles already shown.
     */
    private suspend fun getChoiceArticles() {
        val lang = AppLocalConfigManager.currentCountryLang
        val result = taskApi().getFeaturedLists(GetChoiceArticleRequest(lang.country, lang.lang))
        if (result is ApiResult.Success) {
            // A success without data sets an empty list rather than keeping the old one.
            val articles = result.response.data ?: emptyList()
            setState { copy(choiceArticles = articles) }
        }
    }
}
