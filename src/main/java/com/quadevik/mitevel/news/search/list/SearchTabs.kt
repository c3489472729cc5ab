package com.quadevik.mitevel.news.search.list

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Ties the result tabs to the result pages: one tab per page, titled by the page adapter, and the
 * two kept in step as either changes.
 */
fun TabLayout.setupWithViewPager(viewPager: ViewPager2, adapter: SearchListFragment.PageAdapter) {
    TabLayoutMediator(this, viewPager) { tab, position ->
        tab.text = adapter.getPageTitle(position)
    }.attach()
}
