/*
 * Renders a text-only message row: avatar, sender name with a fixed fallback, formatted time, and
 * the title plus optional content. A row click listener is built from the message and this
 * delegate. Nothing is bound when the item's message is null. Unlike the image row, it shows no
 * picture and sets no background.
 */
package com.quadevik.mitevel.user.message.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.DateUtil
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.local.location.ItemClickListener
import databinding.ItemTextMessageBinding
import items.TextMessageItem

class TextMessageDelegate(
    val listener: MessageActionListener
) : ItemViewDelegate<TextMessageItem, BindingViewHolder<ItemTextMessageBinding>>() {

    override fun onBindViewHolder(holder: BindingViewHolder<ItemTextMessageBinding>, item: TextMessageItem) {
        holder.binding.run {
            item.message?.let {message->
                ImageLoader.loadWithFallback(message.avatar, ivAvatar)
                tvTitle.text = message.nickname?: "MiteVel"
                tvTime.text = DateUtil.formatDateTime(message.time)

                // Content is appended on a new line only when non-empty. For example, title "Hi"
                // with empty content shows "Hi" alone.
                if (message.content.isNotEmpty()) {
                    tvContent.text = "${message.title}\n${message.content}"
                } else {
                    tvContent.text = message.title
                }

                // The listener is recreated per bind so that a recycled holder reports the message
                // it now shows.
                root.setOnClickListener(ItemClickListener(2, message, this@TextMessageDelegate));
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemTextMessageBinding> {
        // Inflated without attaching, so the parent's layout params apply and the list adds the
        // view itself.
        return BindingViewHolder<ItemTextMessageBinding>(
            ItemTextMessageBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }
}
