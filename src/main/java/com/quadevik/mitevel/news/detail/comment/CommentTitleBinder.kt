/*
 * List delegate for a CommentTitleItem row, which fills its title view from a string resource and
 * the item's count.
 */
package com.quadevik.mitevel.news.detail.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import bindings.ItemCommentTitleBinding
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.base.R
import items.CommentTitleItem

class CommentTitleBinder : ItemViewDelegate<CommentTitleItem, BindingViewHolder<ItemCommentTitleBinding>>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemCommentTitleBinding> {
        return BindingViewHolder(ItemCommentTitleBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemCommentTitleBinding>, item: CommentTitleItem) {
        // The text is rebuilt on every bind, so a recycled holder shows the current item's count.
        // String.format applies the default locale to the count.
        holder.binding.titleTv.text = String.format(holder.binding.titleTv.context.getString(R.string.news_list_comments), item.count)
    }
}
