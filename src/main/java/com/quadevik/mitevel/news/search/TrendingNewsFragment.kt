/*
 * Shows a list of trending news passed in through fragment arguments. The binding comes from a
 * layout whose root must be a RecyclerView, and that one view fills both recycler slots of
 * DualRecyclerBinding. Once views are ready, the items and an index are read from arguments, a
 * delegate keyed by that index is registered, and the list is submitted.
 */
package com.quadevik.mitevel.news.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import bindings.DualRecyclerBinding
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.news.R
import com.quadevik.mitevel.news.export.data.TrendingNews
import com.quadevik.mitevel.news.search.delegate.TrendingNewsDiffCallback
import com.quadevik.mitevel.news.search.delegate.TrendingNewsItemDelegate

class TrendingNewsFragment : BaseFragment<DualRecyclerBinding>() {

    val adapter = MultiTypeListAdapter<TrendingNews>(TrendingNewsDiffCallback())

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): DualRecyclerBinding {
        val rootView = inflater.inflate(R.layout.fragment_trending, parent, false)
            ?: throw NullPointerException("rootView")
        // The cast throws ClassCastException if the root of fragment_trending is any other kind of
        // view.
        val recyclerView = rootView as RecyclerView
        return DualRecyclerBinding(recyclerView, recyclerView)
    }

    override fun onViewsReady() {
        val trendingNews = arguments?.getParcelableArrayList<TrendingNews>("key_trending_news")
        // Missing arguments give index 0 and, further down, no submitted list, so the recycler
        // stays empty.
        val topicIndex = arguments?.getInt("key_index") ?: 0
        // Registration comes before submitList, so the adapter already has a delegate for
        // TrendingNews when items arrive.
        adapter.register(TrendingNews::class.java, TrendingNewsItemDelegate(topicIndex))
        binding.firstRecycler.apply {
            isNestedScrollingEnabled = false
            // The qualified this is needed because inside apply, a bare adapter would resolve to
            // the RecyclerView's own property.
            adapter = this@TrendingNewsFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
        trendingNews?.let {
            adapter.submitList(it)
        }
    }
}
