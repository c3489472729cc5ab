/*
 * Supplies the row for a SearchHeader item by inflating the trending title layout and wrapping its
 * binding in a holder for the multitype adapter.
 */
package com.quadevik.mitevel.news.search.delegate

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import bindings.TrendTitleBinding
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.news.R
import model.SearchHeader

class TrendingTitleDelegate : ItemViewDelegate<SearchHeader, BindingViewHolder<TrendTitleBinding>>() {
    override fun onBindViewHolder(holder: BindingViewHolder<TrendTitleBinding>, item: SearchHeader) {

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<TrendTitleBinding> {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_trending_title, parent, false)
        return BindingViewHolder(TrendTitleBinding.bind(itemView))

    }
}
