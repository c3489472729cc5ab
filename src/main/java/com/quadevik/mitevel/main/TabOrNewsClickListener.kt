/*
 * One click listener serves two roles, chosen by kind: with kind 0 the target is the tab bar and
 * the argument is the main fragment; any other kind opens the category of the clicked news item.
 */
package com.quadevik.mitevel.main

import android.os.Bundle
import android.view.View
import databinding.TabBinding
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.main.delegate.BaseNewsDelegate
import com.quadevik.mitevel.news.main.delegate.OnlyTitleDelegate

class TabOrNewsClickListener(private val kind: Int, private val target: Any, private val argument: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val tabBinding = target as TabBinding
                val fragment = argument as MainFragment
                tabBinding.tabLayout.let {
                    // Tapping while another tab is selected jumps to tab 0; tapping the already
                    // selected first tab posts a news refresh result instead.
                    if (it.selectedTabPosition != 0) {
                        it.selectTab(it.getTabAt(0), true)
                    } else {
                        with(fragment) {
                            childFragmentManager.setFragmentResult("key_news_refresh", Bundle())
                        }
                    }
                }
            }
            else -> {
                val onlyTitleDelegate = target as OnlyTitleDelegate
                val feed = argument as News
                BaseNewsDelegate.navigateToCategory(feed.category)
            }
        }
    }
}
