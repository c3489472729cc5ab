/*
 * Puts a tab's normal icon and title back once news has stopped refreshing.
 */
package com.quadevik.mitevel.main

import databinding.TabItemBinding
import com.quadevik.mitevel.main.tab.TabItem

internal class MainFragmentStopNewsRefreshAnimationClosure1x1x1(
    private val customBinding: TabItemBinding,
    private val tab: TabItem?,
    private val fragment: MainFragment
) : Function1<MainState, Unit> {
    override fun invoke(mainState: MainState) {
        // While isNewsRefreshing is true the binding is left alone, so the refresh indicator
        // stays.
        if (!mainState.isNewsRefreshing) {
            // A null tab falls back to resource id 0 for both the icon and the title.
            customBinding.icon.setImageResource(tab?.icon ?: 0)
            customBinding.title.setText(fragment.getString(tab?.displayName ?: 0))
        }
    }
}
