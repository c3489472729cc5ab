/*
 * Renders the empty state row of the message list. It inflates item_empty_message into a
 * binding-backed holder, and every bind shows the shared empty-list image and the
 * message-list-empty text through CommonEmptyErrorView.
 */
package com.quadevik.mitevel.user.message.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.base.R
import items.MessageItem
import com.quadevik.mitevel.base.ui.CommonEmptyErrorView
import databinding.ItemEmptyMessageBinding

class EmptyMessageInfoDelegate : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val viewHolder = holder as BindingViewHolder<ItemEmptyMessageBinding>
        // The row content is fixed, so no field of the item is read. A ClassCastException is
        // thrown if an item that is not a MessageItem is routed to this delegate.
        val value = item as MessageItem
        CommonEmptyErrorView.setEmptyState(viewHolder.binding.emptyErrorView, R.mipmap.ic_common_list_empty, R.string.message_list_empty)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(context)
            .inflate(com.quadevik.mitevel.user.R.layout.item_empty_message, parent, false)
        val viewHolder = BindingViewHolder(ItemEmptyMessageBinding.bind(inflate))
        return viewHolder
    }
}
