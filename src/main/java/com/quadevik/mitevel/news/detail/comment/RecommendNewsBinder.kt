/*
 * Shows a RecommendNewsItem as a row holding a horizontal RecyclerView of News items. Each
 * delegate creates one MultiTypeListAdapter at construction time and gives it a
 * NewsItemViewBinder, which receives the constructor's listener. When a row is bound, its inner
 * RecyclerView is set up the first time only, which is detected by a missing layout manager; every
 * bind then submits the item's newsList to the shared adapter.
 */
package com.quadevik.mitevel.news.detail.comment

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.quadevik.mitevel.news.R
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.main.NewsDiffCallback
import items.RecommendNewsItem
import diff.DiffItem

import bindings.RecyclerTextBinding

/**
 * The listener is used only by NewsItemViewBinder, which is built once in the adapter's
 * initializer.
 */
class RecommendNewsBinder( listener: (News) -> Unit) : com.drakeet.multitype.ItemViewDelegate<RecommendNewsItem, RecyclerView.ViewHolder>() {

    /**
     * News is the only type registered here, and the adapter is built with a NewsDiffCallback.
     */
    val newsAdapter: MultiTypeListAdapter<Any> = MultiTypeListAdapter(NewsDiffCallback()).apply {
        register(News::class.java, NewsItemViewBinder(listener))
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_comment_recommend_news, parent, false)
        // The item layout is inflated and then bound with RecyclerTextBinding, so the layout must
        // contain the views that binding expects, including recyclerView.
        return BindingViewHolder(RecyclerTextBinding.bind(itemView))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: RecommendNewsItem) {
        item as RecommendNewsItem
        holder as BindingViewHolder<RecyclerTextBinding>
        with(holder.binding){
            val layoutManager = recyclerView.layoutManager
            // A reused holder keeps its adapter and layout manager, so this setup runs once for
            // each inflated view.
            if (layoutManager == null) {
                // Turning off nested scrolling keeps the horizontal list out of the parent's
                // nested scrolling.
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.adapter = newsAdapter
                recyclerView.layoutManager =
                    LinearLayoutManager(
                        recyclerView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
            }
            // The list is submitted on every bind, including the first one just after setup.
            newsAdapter.submitList(item.newsList)
        }
    }
}
