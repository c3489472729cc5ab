package com.quadevik.mitevel.base.share.dialog

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import sharebinding.ShareItemBinding
import com.drakeet.multitype.ItemViewBinder
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.share.data.ShareChannel
import sharelabels.ShareChannelLabels

class ShareItemViewBinder(
    val listener: ShareItemCallback
) : ItemViewBinder<ShareItemData, BindingViewHolder<*>>() {

    companion object {
        /**
         * Computed once when the class loads, so five items fill the screen width at that time;
         * later rotation or resize is not reflected.
         */
        private val itemWidth =
            StatusBarUtils.getCurrentScreenWidth() / 5
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: RecyclerView): BindingViewHolder<*> {
        return BindingViewHolder(ShareItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, item: ShareItemData) {
        val binding = holder.binding as ShareItemBinding
        val root = binding.root
        // Reuses the inflated layout params and only overrides width, keeping the height from the
        // item layout.
        root.layoutParams = root.layoutParams.apply { width = itemWidth }
        val isCopy = item.isCopyLink
        val ivShare = binding.ivShare
        val tvShareTitle = binding.tvShareTitle
        val channel = item.shareChannel
        // Copy-link wins over the channel, so such an item needs no channel.
        if (isCopy) {
            ivShare.setImageResource(R.mipmap.share_copy_link_ic)
            tvShareTitle.text = ContextUtils.getAppContext().getString(R.string.share_copy_link)
            // Copy-link clicks go through ShareItemClickListener, which reports isCopyLink as
            // true.
            root.setOnClickListener(ShareItemClickListener(this, item))
        } else if (channel != null) {
            val iconRes = when (channel) {
                ShareChannel.WHATSAPP -> R.mipmap.share_whatsapp_ic
                ShareChannel.MESSENGER -> R.mipmap.share_messenger_ic
                ShareChannel.FB -> R.mipmap.share_fb_ic
                else -> R.mipmap.share_system_ic
            }
            ivShare.setImageResource(iconRes)
            tvShareTitle.text = ShareChannelLabels[channel]
            // Type 0 routes the click back to this binder's listener as a channel share.
            root.setOnClickListener(DispatchClickListener(this, item, 0))
        }
    }

    /** Interface for handling share item click events. */
    interface ShareItemCallback {
        fun onItemClick(shareChannel: ShareChannel?, isCopyLink: Boolean)
    }
}
