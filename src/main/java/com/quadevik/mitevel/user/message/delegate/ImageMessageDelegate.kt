/*
 * Renders an image message row in a multitype list. onCreateViewHolder inflates the layout for
 * each new holder, and onBindViewHolder fills the avatar, sender name, time, text and a rounded
 * picture from the item's message. When the item has no message, the message views are left
 * untouched, but the rounded background is still set.
 */
package com.quadevik.mitevel.user.message.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.DateUtil
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.ViewUtils
import com.quadevik.mitevel.base.ui.choicelist.ChoiceClickListener
import databinding.ItemImageMessageBinding
import items.ImageMessageItem

class ImageMessageDelegate(
    val listener: MessageActionListener
) : ItemViewDelegate<ImageMessageItem, BindingViewHolder<ItemImageMessageBinding>>() {

    override fun onBindViewHolder(holder: BindingViewHolder<ItemImageMessageBinding>, item: ImageMessageItem) {
        holder.binding.run {
            item.message?.let { message ->
                ImageLoader.loadWithFallback(message.avatar, ivAvatar)
                // A null nickname falls back to the fixed name "MiteVel".
                tvTitle.text = message.nickname?: "MiteVel"
                tvTime.text = DateUtil.formatDateTime(message.time)

                // Title and content are joined with a newline only when content is non-empty. For
                // example, title "Hi" with content "x" shows "Hi\nx", while empty content shows
                // just "Hi".
                if (message.content.isNotEmpty()) {
                    tvContent.text = "${message.title}\n${message.content}"
                } else {
                    tvContent.text = message.title
                }

                ImageLoader.loadRounded(message.imageUrl, ivImage, 6)
                // The listener is rebuilt on each bind so that it carries the current message,
                // since recycled holders show different items.
                root.setOnClickListener(ChoiceClickListener(2, message, this@ImageMessageDelegate));
            }
            // This sits outside the let, so the 6f rounded background is applied even when the
            // item has no message.
            root.background = ViewUtils.roundedBackground(root.context, 6f)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemImageMessageBinding> {
        // Inflating with attachToRoot false lets the parent supply layout params while the list
        // attaches the view itself.
        return BindingViewHolder<ItemImageMessageBinding>(
            ItemImageMessageBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }
}
