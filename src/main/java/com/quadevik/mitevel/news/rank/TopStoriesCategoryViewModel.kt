package com.quadevik.mitevel.news.rank

import androidx.work.impl.model.l_2

import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.network.ApiHolder

import app.news.NewsRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.c0_2
import kotlinx.coroutines.d0_2
import kotlinx.coroutines.e_2
import kotlinx.coroutines.q0_2

class TopStoriesCategoryViewModel(
    initialState: TopStoriesCategoryState
) : MviViewModel<TopStoriesCategoryState, TopStoriesCategoryEvent, BaseEffect>(
    initialState
), c0_2 {

    private val scope = d0_2.a(l_2.h().plus(q0_2.b))
    override fun A(): CoroutineContext = scope.a

    private val newsHttpService by ApiHolder(NewsRepository::class.java)

    fun loadTopStoriesCategoryNews(
        action: TopStoriesCategoryEvent.GetTopStoriesCategoryNews
    ) {
        // launched in the base view model's scope, not in this class's own scope
        e_2.b(
            viewModelScope,
            null,
            null,
            TopStoriesCategoryViewModelGetTopStoriesCategoryNewsClosure(this, action.category, action.recId),
            3
        )
    }
}
