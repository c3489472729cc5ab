/*
 * Declares index lookup, count and list access for a set of tabs.
 */
package com.quadevik.mitevel.main.tab

interface TabList {

    fun getTab(index: Int): TabItem?

    fun getCount(): Int

    fun getTabs(): ArrayList<TabItem>
}
