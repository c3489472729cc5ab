/*
 * Selects the tab at a fixed index in the bound tab layout each time run.
 */
package com.quadevik.mitevel.main

import databinding.TabBinding

class TabSelectRunnable(
    private val binding: TabBinding,
    private val tabIndex: Int
) : Runnable {
    override fun run() {
        binding.tabLayout.let {
            it.selectTab(it.getTabAt(tabIndex), true)
        }
    }
}
