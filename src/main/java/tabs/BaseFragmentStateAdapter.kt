package tabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of a ViewPager2 with a tab strip: a FragmentStateAdapter that also names the tab of
 * each page, for the tab strip to show.
 */
abstract class BaseFragmentStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    abstract fun getPageTitle(position: Int): String
}
