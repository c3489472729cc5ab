/*
 * Renders a like notification row. It shows the liker's avatar, name, time and comment, plus a
 * card for the liked item with its title and a square-cornered image. Fields are bound only when
 * the item carries a message, and tapping the card goes through setThrottledClickListener with a
 * handler built from that message. Unlike the other message delegates, it takes no listener.
 */
package com.quadevik.mitevel.user.message.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.DateUtil
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener
import com.quadevik.mitevel.base.ImageLoader
import databinding.ItemLikeMessageBinding
import items.LikeMessageItem

class LikeMessageDelegate() : ItemViewDelegate<LikeMessageItem, BindingViewHolder<ItemLikeMessageBinding>>() {

    override fun onBindViewHolder(holder: BindingViewHolder<ItemLikeMessageBinding>, item: LikeMessageItem) {
        holder.binding.run {
            item.message?.let { message ->
                ImageLoader.loadWithFallback(message.avatar, ivAvatar)
                // A null nickname shows the fixed name "MiteVel" instead.
                tvTitle.text = message.nickname?: "MiteVel"
                tvTime.text = DateUtil.formatDateTime(message.time)
                tvContent.text = message.comment

                newsTitle.text = message.title
                // A corner radius of 0 keeps the preview square, where the image message row uses
                // 6.
                ImageLoader.loadRounded(message.imageUrl, newsIv, 0)
                // A fresh handler is built from this bind's message, so the card's click matches
                // the row currently shown.
                newsCl.setThrottledClickListener(LikeMessageInfoDelegateOnBindViewHolderClosure1x1x1(message))
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemLikeMessageBinding> {
        return BindingViewHolder<ItemLikeMessageBinding>(
            ItemLikeMessageBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }
}
