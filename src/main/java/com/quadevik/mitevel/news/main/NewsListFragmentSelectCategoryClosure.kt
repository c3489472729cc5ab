/*
 * Selects the tab for a category received as a fragment result and reports a category show event.
 * It rebuilds the list the pages use, two fixed entries plus state.categoryList, so that the index
 * matches the tab position, then finds the category's index.
 */
package com.quadevik.mitevel.news.main

import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.news.category.NewsViewState
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import app.news.ContentParser
import databinding.NewsListFragmentBinding
import events.HomeCategoryEvent

internal class NewsListFragmentSelectCategoryClosure(
    private val fragment: NewsListFragment,
    private val category: String
) : Function1<NewsViewState, Unit> {
    override fun invoke(state: NewsViewState) {
        val categories = mutableListOf(ContentParser.firstCategory, ContentParser.secondCategory).apply {
            addAll(state.categoryList)
        }

        // A category that is not in the list yields the list size, not -1
        val index = categories.indexOfFirst { category == it }.let { if (it < 0) categories.size else it }
        // An unknown category skips both the tab selection and the event: with four entries and no
        // match, the index is 4 and 4 < 4 fails.
        if (index < categories.size) {
            (fragment.binding as NewsListFragmentBinding?)?.apply {
                // getTabAt can return null when the tab strip holds fewer tabs than this rebuilt
                // list has entries.
                val tab = tabLayout.tabLayout.getTabAt(index)
                if (tab != null) {
                    tabLayout.tabLayout.selectTab(tab, true)
                }
            }

            // The event carries the requested category name and is only sent for a category found
            // in the list.
            val event = HomeCategoryEvent(CommonEventValue.Action.SHOW)
            event.category.set(category)
            event.report()
        }
    }
}
