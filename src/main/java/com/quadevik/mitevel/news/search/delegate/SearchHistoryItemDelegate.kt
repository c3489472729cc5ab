/*
 * Binds one saved search entry: it shows the entry's content and gives the last row of its adapter
 * extra bottom margin. Taps on the text or the delete control report the entry's content to
 * onSearchClick or onDeleteClick.
 */
package com.quadevik.mitevel.news.search.delegate

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener as clickWithTrigger
import com.fenmero.framework.frame.utils.dp
import databinding.ItemSearchHistoryBinding
import entity.SearchEntity

class SearchHistoryItemDelegate(
    private val onSearchClick: (content: String) -> Unit,
    private val onDeleteClick: (content: String) -> Unit,
) : ItemViewDelegate<SearchEntity, BindingViewHolder<ItemSearchHistoryBinding>>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemSearchHistoryBinding> =
        BindingViewHolder<ItemSearchHistoryBinding>(
            ItemSearchHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
        )

    override fun onBindViewHolder(holder: BindingViewHolder<ItemSearchHistoryBinding>, item: SearchEntity) {
        holder.binding.apply {
            historyTv.text = item.content
            val lp = root.layoutParams as RecyclerView.LayoutParams
            // Extra bottom space under the last history entry
            if (holder.bindingAdapter != null && holder.bindingAdapterPosition == holder.bindingAdapter!!.itemCount - 1) {
                // With five rows in the adapter (the title plus four entries), only position 4
                // gets the 120f.dp bottom margin.
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, 120f.dp)
            } else {
                // The margin is reset to 0 because a recycled view may still carry the larger
                // margin from an earlier bind. A holder with no bindingAdapter also lands here.
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, 0)
            }
            // Assigning the edited params back makes the view request a new layout with the
            // changed margin.
            root.layoutParams = lp
            // Listeners are set on each bind so they capture this row's content rather than that
            // of an earlier item.
            deleteRl.clickWithTrigger {
                onDeleteClick.invoke(item.content)
            }
            historyTv.clickWithTrigger {
                onSearchClick.invoke(item.content)
            }
        }
    }
}
