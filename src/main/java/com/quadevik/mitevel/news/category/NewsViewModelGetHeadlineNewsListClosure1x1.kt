/*
 * Returns a copy of the state with the finish, error and data-changed flags cleared and all other
 * fields kept.
 */
package com.quadevik.mitevel.news.category

internal object NewsViewModelGetHeadlineNewsListClosure1x1 : (NewsViewState) -> NewsViewState {
    override fun invoke(s: NewsViewState): NewsViewState {
        return s.copy(
            isFinish = false,
            isError = false,
            isDataChanged = false
        )
    }
}
