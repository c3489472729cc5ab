/*
 * Keeps a CommonTabLayout's tab styling in step with selection. A selected tab is stored as the
 * current item and drawn selected, and an unselected one is drawn plain.
 */
package tabs

import com.google.android.material.tabs.TabLayout
import com.quadevik.mitevel.base.ui.tab.CommonTabLayout

/** Restyles a CommonTabLayout's tabs as they are selected and remembers the current one. */
class TabSelectedListener(
    private val commonTabLayout: CommonTabLayout,
    private val hasRedPoint: Boolean
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        commonTabLayout.cacheCurrentItem = tab.position
        commonTabLayout.updateTabView(tab, true, null, hasRedPoint)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        commonTabLayout.updateTabView(tab, false, null, hasRedPoint)
    }

    /**
     * Reselection leaves the stored current item and the tab's style as they are.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
