/*
 * Supplies the main ViewPager2 from a tab list, using each tab's hash code as its item id so the
 * adapter can tell which fragments still match current tabs.
 */
package com.quadevik.mitevel.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quadevik.mitevel.main.tab.TabList

class MainPagerAdapter(private val tabs: TabList, fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return tabs.getCount()
    }

    override fun getItemId(position: Int): Long {
        tabs.getTab(position)?.let {
            return it.hashCode().toLong()
        }
        return 0
    }

    /**
     * This must agree with getItemId, otherwise FragmentStateAdapter treats existing fragments as
     * removed.
     */
    override fun containsItem(itemId: Long): Boolean {
        return tabs.getTabs().any { it.hashCode().toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        tabs.getTab(position)?.let {
            return it.createFragment()
        }
        return Fragment()
    }
}
