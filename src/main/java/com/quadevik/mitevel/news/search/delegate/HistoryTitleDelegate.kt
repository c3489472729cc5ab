/*
 * Supplies the header row of the nested search history list. It inflates
 * ItemSearchHistoryTitleBinding unattached to the parent and wraps it in a BindingViewHolder for
 * the adapter to place.
 */
package com.quadevik.mitevel.news.search.delegate

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import databinding.ItemSearchHistoryTitleBinding
import model.HistoryTitleItem

class HistoryTitleDelegate : ItemViewDelegate<HistoryTitleItem, BindingViewHolder<ItemSearchHistoryTitleBinding>>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemSearchHistoryTitleBinding> =
        BindingViewHolder<ItemSearchHistoryTitleBinding>(
            ItemSearchHistoryTitleBinding.inflate(LayoutInflater.from(context), parent, false)
        )

    /**
     * The item is not read, so the header shows whatever the inflated layout holds.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<ItemSearchHistoryTitleBinding>, item: HistoryTitleItem) {
    }

}
