/*
 * Multitype list delegate that inflates a text-only row for a CommentReplyTitleItem. Binding sets
 * nothing, so every such item shows the same text.
 */
package com.quadevik.mitevel.news.detail.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import bindings.TextOnlyBinding
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import items.CommentReplyTitleItem

class CommentReplyTitleBinder : ItemViewDelegate<CommentReplyTitleItem, BindingViewHolder<TextOnlyBinding>>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<TextOnlyBinding> {
        // attachToParent is false because the RecyclerView attaches the row itself.
        return BindingViewHolder(TextOnlyBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<TextOnlyBinding>, item: CommentReplyTitleItem) {
        // 标题为布局中的固定文本，无需绑定数据
    }
}
