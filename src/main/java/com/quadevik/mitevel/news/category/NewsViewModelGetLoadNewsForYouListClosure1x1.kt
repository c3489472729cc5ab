/*
 * Resets the paging flags for a new load of the given page, clearing finish, error and loaded.
 */
package com.quadevik.mitevel.news.category

internal class NewsViewModelGetLoadNewsForYouListClosure1x1(private val page: Int) : (NewsViewState) -> NewsViewState {
    override fun invoke(setState: NewsViewState) = setState.copy(
        page = page, isFinish = false, isError = false, isLoaded = false
    )
}
