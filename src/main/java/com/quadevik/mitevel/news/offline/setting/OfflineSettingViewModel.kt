/*
 * Receives OfflineSettingAction values in handleAction and sends each to a private handler that
 * updates OfflineSettingState. Choosing a count or toggling a category rewrites a list in state.
 * Toggling auto-download also writes OfflineDownloadManager. Loading categories and saving the
 * config are done by separate closure classes that are given this view model.
 */
package com.quadevik.mitevel.news.offline.setting

import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.news.offline.manager.OfflineDownloadManager
import app.news.NewsRepository
import kotlinx.coroutines.launch

class OfflineSettingViewModel(initialState: OfflineSettingState) : MviViewModel<OfflineSettingState, OfflineSettingAction, OfflineSettingEvent>(initialState) {
    /** setState for the helpers outside this class (Mavericks keeps it protected). */
    internal fun updateState(reducer: OfflineSettingState.() -> OfflineSettingState) = setState(reducer)


    val newsHttpService by ApiHolder(NewsRepository::class.java)

    override fun handleAction(action: OfflineSettingAction) {
        when (action) {
            is OfflineSettingAction.OnLoadCategories -> getCategory()

            is OfflineSettingAction.OnChooseCount -> onChooseCount(action.item)

            is OfflineSettingAction.OnToggleCategory -> onToggleCategory(action.categoryItem)

            is OfflineSettingAction.OnToggleAutoDownload -> onToggleAutoDownload(action.isOpen)

            is OfflineSettingAction.OnSaveConfig -> saveConfigAndDownload()
        }

    }

    private fun getCategory() {
        viewModelScope.launch {
            // The closure gets the launched coroutine's scope, so its work ends when
            // viewModelScope is cancelled.
            OfflineSettingViewModelGetCategoryClosure(this@OfflineSettingViewModel).invoke(this)
        }
    }

    private fun onChooseCount(item: CountItem) = setState {
        // This is a single choice: the chosen item becomes true and every other item false. For
        // example, choosing the second of three gives [false, true, false]. Equality is by value,
        // so equal duplicates would both be chosen.
        copy(countItems = countItems.map { it.copy(isChoose = it == item) })
    }

    private fun onToggleCategory(categoryItem: CategoryItem) = setState {
        copy(categoryItems = categoryItems.map {
            // Only the matching item is flipped and the others keep their flags, so several
            // categories can be chosen at once.
            if (it == categoryItem) it.copy(isChoose = !it.isChoose) else it
        })
    }

    private fun onToggleAutoDownload(isOpen: Boolean) = withState {
        // This writes the manager setting directly and keeps isWifiAutoDownload in the state
        // in step with it.
        OfflineDownloadManager.autoDownload = isOpen
        setState { copy(isWifiAutoDownload = isOpen) }
    }

    /**
     * withState passes the current state snapshot to the closure, which also holds this view
     * model.
     */
    private fun saveConfigAndDownload() = withState(OfflineSettingViewModelSaveConfigAndDownloadClosure(this))
}
