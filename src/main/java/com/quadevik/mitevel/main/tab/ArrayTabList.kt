/*
 * Keeps tabs in one ArrayList that starts empty and is filled only through getTabs.
 */
package com.quadevik.mitevel.main.tab

class ArrayTabList : TabList {

    private val tabs = ArrayList<TabItem>()

    override fun getTab(index: Int): TabItem? {
        if (index < 0 || index >= tabs.size) {
            return null;
        }
        return tabs[index]
    }

    override fun getCount(): Int = tabs.size

    /**
     * Returns the backing list itself, so what callers add shows up in getTab and getCount.
     */
    override fun getTabs(): ArrayList<TabItem> = tabs
}
