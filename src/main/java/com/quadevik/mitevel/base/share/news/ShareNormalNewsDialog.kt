/*
 * Shows the standard-layout bottom dialog for sharing a news item. Its flow matches
 * ShareBigNewsDialog: title, share-record text and a rounded image come from BaseShareNewsDialog
 * values, and cancel dismisses the dialog. Each share button calls generateLinkAndShare, with copy
 * passing a null channel and true while the others pass their ShareChannel and false. It differs
 * in its layout, its binding class and its image corner radius, which is 12dp.
 */
package com.quadevik.mitevel.base.share.news

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.work.impl.model.FeatureSwitches
import androidx.work.impl.model.ViewBindingUtils
import app.binding.ShareDialogBottomShareNewsBinding
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.StatusBarUtils.dpToPx
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener as throttledClick
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.share.data.ShareChannel

class ShareNormalNewsDialog : BaseShareNewsDialog(R.layout.share_dialog_bottom_share_news) {

    /**
     * The tag text differs from the class name; getDialogTag returns exactly this string.
     */
    @JvmField
    val dialogTag = "ShareNewsDialog"

    // Binds the dialog's view on every access
    val binding: ShareDialogBottomShareNewsBinding
        get() = ViewBindingUtils.viewBinding(ShareDialogBottomShareNewsBinding::bind, this)

    override fun getDialogTag() = dialogTag

    override fun setupViews(view: View) {
        binding.newsTitleTv.text = newsTitle
        // Format arguments go in the order position, then displayRatio, which the string's
        // placeholders must match.
        binding.shareRecordTv.text = ContextUtils.getResString(R.string.welfare_share_record).format(position, displayRatio)

        // The line gets its text first and is hidden afterwards whenever the wallet switch is off.
        if (!FeatureSwitches.isWalletEnabled()) {
            binding.shareRecordTv.hide()
        }

        ImageLoader.loadRounded(newsImage, binding.newsIv as AppCompatImageView, dpToPx(12f))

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

        // Unlike the other share buttons, copy names no channel and sets the second flag to true.
        binding.copyLl.throttledClick {
            generateLinkAndShare(null, true)
        }

        binding.moreLl.throttledClick {
            generateLinkAndShare(ShareChannel.SYSTEM, false)
        }
    }
}
