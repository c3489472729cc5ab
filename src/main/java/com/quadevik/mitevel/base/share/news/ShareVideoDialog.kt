/*
 * Fills a bottom share sheet for a news video with its title and image, then routes each channel
 * row's throttled click to generateLinkAndShare with that row's ShareChannel. The cancel row only
 * dismisses the sheet.
 */
package com.quadevik.mitevel.base.share.news

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.fenmero.framework.frame.utils.StatusBarUtils
import androidx.work.impl.model.ViewBindingUtils
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.share.data.ShareChannel
import app.binding.ShareDialogBottomShareVideoBinding

class ShareVideoDialog : BaseShareNewsDialog(R.layout.share_dialog_bottom_share_video) {
    @JvmField
    val dialogTag = "ShareVideoDialog"

    override fun getDialogTag() = dialogTag
    /**
     * Recomputed on every access through ViewBindingUtils.viewBinding, using bind for the share
     * video layout and this dialog.
     */
    val binding
        get() = ViewBindingUtils.viewBinding(ShareDialogBottomShareVideoBinding::bind, this)

    override fun setupViews(view: View) {
        binding.newsTitleTv.text = newsTitle
        // The cast requires newsIv to be an AppCompatImageView at runtime; otherwise it throws
        // ClassCastException before any click listener below is set.
        ImageLoader.loadRounded(
            newsImage,
            binding.newsIv as AppCompatImageView,
            StatusBarUtils.dpToPx(0F)
        )

        binding.cancelTv.setThrottledClickListener { dismiss() }

        binding.fbLl.setThrottledClickListener {
            generateLinkAndShare(ShareChannel.FB)
        }

        binding.waLl.setThrottledClickListener {
            generateLinkAndShare(ShareChannel.WHATSAPP)
        }

        binding.messageLl.setThrottledClickListener {
            generateLinkAndShare(ShareChannel.MESSENGER)
        }

        // No channel: only copies the link
        binding.copyLl.setThrottledClickListener {
            generateLinkAndShare(null, true)
        }

        binding.moreLl.setThrottledClickListener {
            generateLinkAndShare(ShareChannel.SYSTEM)
        }
    }
}
