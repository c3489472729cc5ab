package com.quadevik.mitevel.news.offline.detail

import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OfflineNewsDetailViewModel(initialState: OfflineNewsState) :
    MviViewModel<OfflineNewsState, OfflineNewsIntent, BaseEffect>(initialState) {
    /** setState for the helpers outside this class (Mavericks keeps it protected). */
    internal fun updateState(reducer: OfflineNewsState.() -> OfflineNewsState) = setState(reducer)

    /** Reads the saved article from the database on IO and marks it read. */
    fun loadOfflineNewsFromDB(intent: OfflineNewsIntent.LoadOfflineNewsFromDB) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = OfflineNewsDetailViewModelLoadOfflineNewsFromDBClosure(intent.newsId, this)
        )
    }

}
