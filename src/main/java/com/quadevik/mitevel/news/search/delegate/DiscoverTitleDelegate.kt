/*
 * Supplies the header row of the discover topic list. onCreateViewHolder inflates
 * ItemDiscoverTitleBinding into a BindingViewHolder without attaching it to the parent, because
 * RecyclerView attaches rows itself.
 */
package com.quadevik.mitevel.news.search.delegate

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import databinding.ItemDiscoverTitleBinding
import model.DiscoverTitleItem

class DiscoverTitleDelegate : ItemViewDelegate<DiscoverTitleItem, BindingViewHolder<ItemDiscoverTitleBinding>>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemDiscoverTitleBinding> =
        BindingViewHolder<ItemDiscoverTitleBinding>(
            ItemDiscoverTitleBinding.inflate(LayoutInflater.from(context), parent, false)
        )

    /**
     * Nothing is read from the item, so the inflated layout is shown unchanged.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<ItemDiscoverTitleBinding>, item: DiscoverTitleItem) {
    }

}
