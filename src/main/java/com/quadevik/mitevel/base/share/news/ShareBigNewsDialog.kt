/*
 * Shows a bottom dialog for sharing a news item in the large layout. setupViews fills the title,
 * the share-record line and an image with 4dp rounded corners from values inherited from
 * BaseShareNewsDialog. It then links each button to a base-class action. The copy button calls
 * generateLinkAndShare with a null channel and true; every other share button passes its own
 * ShareChannel with false. Cancel only dismisses the dialog.
 */
package com.quadevik.mitevel.base.share.news

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.work.impl.model.FeatureSwitches
import androidx.work.impl.model.ViewBindingUtils
import app.binding.ShareDialogBottomShareBigNewsBinding
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.StatusBarUtils.dpToPx
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener as throttledClick
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.share.data.ShareChannel

class ShareBigNewsDialog : BaseShareNewsDialog(R.layout.share_dialog_bottom_share_big_news) {

    /**
     * Exposed as a plain Java field and returned by getDialogTag, so both paths yield the same
     * tag.
     */
    @JvmField
    val dialogTag = "ShareBigNewsDialog"

    // Binds the dialog's view on every access
    val binding: ShareDialogBottomShareBigNewsBinding
        get() = ViewBindingUtils.viewBinding(ShareDialogBottomShareBigNewsBinding::bind, this)

    override fun getDialogTag() = dialogTag

    override fun setupViews(view: View) {
        binding.newsTitleTv.text = newsTitle
        // The resource string is formatted with position first and displayRatio second, so its
        // placeholders must follow that order.
        binding.shareRecordTv.text = ContextUtils.getResString(R.string.welfare_share_record).format(position, displayRatio)

        // The text is set before this check, so with the wallet switch off the line is filled but
        // hidden.
        if (!FeatureSwitches.isWalletEnabled()) {
            binding.shareRecordTv.hide()
        }

        ImageLoader.loadRounded(newsImage, binding.newsIv as AppCompatImageView, dpToPx(4f))

        binding.cancelTv.throttledClick {
            dismissDialog()
        }

        binding.fbLl.throttledClick {
            generateLinkAndShare(ShareChannel.FB, false)
        }

        binding.waLl.throttledClick {
            generateLinkAndShare(ShareChannel.WHATSAPP, false)
        }

        binding.messageLl.throttledClick {
            generateLinkAndShare(ShareChannel.MESSENGER, false)
        }

        // Copy is the one action with no channel; true in the second argument marks it apart from
        // the channel shares.
        binding.copyLl.throttledClick {
            generateLinkAndShare(null, true)
        }

        binding.moreLl.throttledClick {
            generateLinkAndShare(ShareChannel.SYSTEM, false)
        }
    }
}
