/*
 * Puts a new news list into the adapter. Once news exists it hides the retry and loading views. It
 * adds a top-stories header for non-special categories and submits the combined list. It reports a
 * first-list event guarded by a stored flag.
 */
package com.quadevik.mitevel.news.category

import android.view.View
import com.fenmero.framework.frame.utils.extensions.hide
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.repository.NewsLocalGlobalSource
import com.quadevik.mitevel.news.stat.NewsStatEvent
import app.news.ContentParser
import items.TopStoriesItem
import router.RouterHelper

internal class NewsCategoryListFragmentObserveViewEventsClosure3x1(
    val news: List<News>,
    val fragment: NewsCategoryListFragment
) : (NewsViewState) -> Unit {
    override fun invoke(state: NewsViewState) {
        news.size
        state.ads.size

        fragment.run {
            if (news.isNotEmpty()) {
                binding?.apply {
                    retry.hide()
                    progress.visibility = View.GONE
                    progress.cancelAnimation()
                }
            }

            val list = ArrayList<Any>()
            if (!ContentParser.isSpecialCategory(category)) {
                // The header for the top category carries an empty category, matching the refresh
                // requests.
                val cat = if (category == ContentParser.TOP_CATEGORY) {
                    ""
                } else {
                    category
                }

                state.topStories.run {
                    if (!isNullOrEmpty()) {
                        // The header is added only when top stories are non-empty. Tapping it
                        // opens the top stories screen for the same category.
                        list.add(TopStoriesItem(cat, this) { RouterHelper.build("/news/top/stories").withString("extra_category", cat).navigation() })
                    }
                }
            }

            list.addAll(news)

            // AddAdapterNewsRefresh carries state.isRefresh, so only refresh results end the
            // refresh and scroll to the top.
            adapter.submitList(
                list,
                true,
                AddAdapterNewsRefresh(state.isRefresh,fragment)
            )

            //首次出现新闻列表打点事件
            if (news.isNotEmpty()){
                val instance = NewsLocalGlobalSource()
                // FIRST_SHOW_LIST is reported only while isFistShowNewsListEvent reads false, and
                // the flag is set true just before reporting.
                if (!instance.isFistShowNewsListEvent){
                    NewsLocalGlobalSource().isFistShowNewsListEvent = true
                    NewsStatEvent(NewsStatEvent.Action.FIRST_SHOW_LIST).report()
                }
            }
        }
    }
}
