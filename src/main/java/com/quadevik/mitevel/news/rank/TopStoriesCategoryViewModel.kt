package com.quadevik.mitevel.news.rank

import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.network.ApiHolder

import app.news.NewsRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class TopStoriesCategoryViewModel(
    initialState: TopStoriesCategoryState
) : MviViewModel<TopStoriesCategoryState, TopStoriesCategoryEvent, BaseEffect>(
    initialState
), CoroutineScope {
    /** setState for the helpers outside this class (Mavericks keeps it protected). */
    internal fun updateState(reducer: TopStoriesCategoryState.() -> TopStoriesCategoryState) = setState(reducer)

    /** withState for the helpers outside this class. */
    internal fun readState(action: (TopStoriesCategoryState) -> Unit) = withState(action)


    private val scope = CoroutineScope(SupervisorJob().plus(Dispatchers.IO))
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    internal val newsHttpService: () -> NewsRepository by ApiHolder(NewsRepository::class.java)

    fun loadTopStoriesCategoryNews(
        action: TopStoriesCategoryEvent.GetTopStoriesCategoryNews
    ) {
        // launched in the base view model's scope, not in this class's own scope
        viewModelScope.launch(
            block = TopStoriesCategoryViewModelGetTopStoriesCategoryNewsClosure(this, action.category, action.recId)
        )
    }
}
