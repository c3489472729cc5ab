package tabs

import android.view.LayoutInflater
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.ui.tab.CommonTabLayout

/**
 * Gives each tab of a CommonTabLayout its custom view (layout_common_tab_item) with the page's
 * title; the remembered current page starts selected.
 */
class TabConfigStrategy(
    private val commonTabLayout: CommonTabLayout,
    private val adapter: BaseFragmentStateAdapter,
    private val hasRedPoint: Boolean
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.customView = LayoutInflater.from(commonTabLayout.context)
            .inflate(R.layout.layout_common_tab_item, commonTabLayout.tabLayout, false)
        commonTabLayout.updateTabView(
            tab,
            position == commonTabLayout.cacheCurrentItem,
            adapter.getPageTitle(position),
            hasRedPoint
        )
    }
}
