/*
 * Shows a TrendingNewsList as a swipeable ViewPager2 of TrendingNewsFragment pages holding up to
 * ten entries each, with a slider indicator tied to the pager. The first bind stores the item's
 * list in trendingNews, attaches the inner FragmentStateAdapter and styles the indicator. The
 * adapter reads trendingNews on every call to size and slice pages. The initialized flag makes
 * later binds return early while the pager has an adapter, so setup runs once per delegate.
 */
package com.quadevik.mitevel.news.search.delegate

import android.view.ViewGroup
import android.os.Bundle
import android.view.LayoutInflater
import android.content.Context
import androidx.appcompat.app.e0_2
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import bindings.TrendPagerBinding
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.news.export.data.TrendingNews
import com.quadevik.mitevel.news.export.data.TrendingNewsList
import com.quadevik.mitevel.news.search.TrendingNewsFragment

class TrendingNewsPagerDelegate(val fragment: Fragment) :
    ItemViewDelegate<TrendingNewsList, BindingViewHolder<TrendPagerBinding>>() {

    /**
     * Shared with the inner adapter, which reads it live; it is replaced, not appended to, on the
     * first bind.
     */
    var trendingNews:List<TrendingNews> = arrayListOf()

    override fun onBindViewHolder(
        holder: BindingViewHolder<TrendPagerBinding>,
        item: TrendingNewsList
    ) {
        val binding: TrendPagerBinding = holder.binding
        val view = binding.viewPager2
        val adapter = TrendingPagerAdapter()
        if (initialized && view.adapter != null) {
            return
        }
        initialized = true
        view.adapter = adapter
        // Set after the adapter is attached, then notifyDataSetChanged makes the pager recount its
        // pages from this list.
        trendingNews = item.trendingNews
        adapter.notifyDataSetChanged()
        val normalColor = e0_2.l(R.color.color_E7E7E7)
        val checkedColor = e0_2.l(R.color.color_F1575A)
        val indicatorView = binding.indicatorView
        // style the page indicator and bind it to the pager
        indicatorView.setSliderColor(normalColor, checkedColor)
        val sliderWidth = StatusBarUtils.dpToPx(5f)
        indicatorView.setSliderWidth(sliderWidth.toFloat())
            .setSliderGap(StatusBarUtils.dpToPx(5f).toFloat())
            .setSlideMode(3)
            .setIndicatorStyle(0)
            .setupWithViewPager(view)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<TrendPagerBinding> {
        val itemView = LayoutInflater.from(context).inflate(com.quadevik.mitevel.news.R.layout.item_trend_list, parent, false)
        return BindingViewHolder(TrendPagerBinding.bind(itemView))
    }

    inner class TrendingPagerAdapter : FragmentStateAdapter(this@TrendingNewsPagerDelegate.fragment) {

        override fun getItemCount(): Int {
            // The page count is size divided by ten, rounded up: 23 entries give 2 full pages plus
            // 1 partial, so 3; an empty list gives 0 pages.
            var count = trendingNews.size / 10
            if (trendingNews.size % 10 > 0) {
                ++count
            }
            return count
        }

        override fun createFragment(position: Int): Fragment {
            val trendingNews = arrayListOf<TrendingNews>()
            // The last page may be short: with 23 entries, position 2 has 23 < 30, so it takes
            // subList(20, 23); position 1 takes the full slice 10 to 20.
            if (this@TrendingNewsPagerDelegate.trendingNews.size < (position + 1) * 10) {
                trendingNews.addAll(this@TrendingNewsPagerDelegate.trendingNews.subList(position * 10, this@TrendingNewsPagerDelegate.trendingNews.size))
            } else {
                trendingNews.addAll(this@TrendingNewsPagerDelegate.trendingNews.subList(position * 10, position * 10 + 10))
            }
            val fragment = TrendingNewsFragment()
            val bundle = Bundle()
            // The slice is copied into a new list before it goes into the arguments, and the page
            // position goes under key_index.
            bundle.putParcelableArrayList("key_trending_news", trendingNews)
            bundle.putInt("key_index", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    var initialized = false
}
