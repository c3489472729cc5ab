/*
 * Returns the state with the page and refresh flag recorded and isFinish set, keeping the news
 * list unchanged.
 */
package com.quadevik.mitevel.news.category

internal class NewsViewModelGetHeadlineNewsListClosure1x2x3(
    private val page: Int,
    private val refresh: Boolean
) : (NewsViewState) -> NewsViewState {
    override fun invoke(s: NewsViewState): NewsViewState {
        return s.copy(
            page = page,
            isRefresh = refresh,
            isFinish = true
        )
    }
}
