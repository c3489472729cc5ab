package com.quadevik.mitevel.news.offline.detail

import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect

class OfflineNewsDetailViewModel(initialState: OfflineNewsState) :
    MviViewModel<OfflineNewsState, OfflineNewsIntent, BaseEffect>(initialState) {
    /** setState for the helpers outside this class (Mavericks keeps it protected). */
    internal fun updateState(reducer: OfflineNewsState.() -> OfflineNewsState) = setState(reducer)

}
