/*
 * Shows a bottom sheet of share channels and shares one link through the channel the user picks.
 * create packs the text, link, source and image into the arguments, and onCreate reads them back.
 * setupViews fills a five-column grid with five channel items, and their clicks come back to
 * onItemClick. onItemClick settles the link once, caches it in shareLink and calls doShare: in
 * deep-link mode ShareViewModel resolves the deeplink for the source, and otherwise commonLink is
 * used as is. doShare picks a shareManager call for each channel, and results flow through the
 * private callback to the optional listener.
 */
package com.quadevik.mitevel.base.share.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.quadevik.mitevel.base.R
import app.binding.ShareDialogBottomShareBinding
import com.quadevik.mitevel.base.dialog.BaseBottomDialog
import com.quadevik.mitevel.base.share.data.ShareChannel
import com.quadevik.mitevel.base.share.data.ShareLinkSource
import com.quadevik.mitevel.base.share.manager.copyToClipboard
import com.quadevik.mitevel.base.share.manager.shareManager
import network.ApiResult
import app.share.ShareListener
import toast.ToastUtils

class BottomShareDialog : BaseBottomDialog(R.layout.share_dialog_bottom_share), ShareItemViewBinder.ShareItemCallback {

    private var imageUrl: String? = null
    private var deeplink: String? = null
    private var commonLink: String? = null
    private var shareText: String? = null
    private var source: String? = null
    /**
     * Set by create directly, not through the arguments; callback forwards results to it only when
     * it is non-null.
     */
    var listener: ShareListener? = null
    private val listAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    /**
     * Filled by addShareItem in setupViews, and the order in which items are added is the order
     * they are shown.
     */
    private val channelItems = ArrayList<ShareItemData>()

    companion object {

        const val DEFAULT_REQUEST_CODE = 0

        /** A dialog with its arguments: the text, the link (a deep link to resolve, or commonLink as is), its source and image. */
        fun create(
            shareText: String,
            deeplink: String?,
            source: String,
            imageUrl: String,
            commonLink: String?,
            isDeepLink: Boolean,
            listener: ShareListener?,
        ): BottomShareDialog = BottomShareDialog().apply {
            // These keys must match the ones read back in onCreate.
            arguments = Bundle().apply {
                putString("extra_share_text", shareText)
                putString("extra_share_deeplink", deeplink)
                putString("extra_share_source", source)
                putString("extra_share_image_url", imageUrl)
                putString("extra_share_common_link", commonLink)
                putBoolean("extra_share_is_deeplink", isDeepLink)
            }
            this.listener = listener
        }
    }

    private val TAG = "BottomShareDialog"

    private val shareViewModel: ShareViewModel by viewModels { ShareViewModelFactory() }

    /**
     * Stays true only when there are no arguments; otherwise onCreate overwrites it with the
     * stored flag.
     */
    private var isDeeplink = true

    /**
     * Empty until a link is resolved or taken from commonLink; doShare does nothing while it is
     * empty.
     */
    private var shareLink: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            imageUrl = getString("extra_share_image_url")
            deeplink = getString("extra_share_deeplink")
            commonLink = getString("extra_share_common_link")
            isDeeplink = getBoolean("extra_share_is_deeplink")
            shareText = getString("extra_share_text")
            source = getString("extra_share_source")
        }
    }

    override fun getDialogTag(): String = TAG

    override fun setupViews(contentView: View) {
        val binding = androidx.work.impl.model.ViewBindingUtils.viewBinding(ShareDialogBottomShareBinding::bind, this)
        binding.btnCancel.setOnClickListener { dismissSafely() }
        activity?.run {
            // Five columns for five items, so all channels fit in one row.
            val layoutManager = GridLayoutManager(this, 5)
            binding.rvItems.layoutManager = layoutManager
            binding.rvItems.adapter = listAdapter
        }
        addShareItem(ShareChannel.FB, false)
        addShareItem(ShareChannel.WHATSAPP, false)
        addShareItem(ShareChannel.MESSENGER, false)
        // COPY_LINK is the only item flagged as a copy action, and doShare handles that flag
        // before it looks at the channel.
        addShareItem(ShareChannel.COPY_LINK, true)
        addShareItem(ShareChannel.SYSTEM, false)
        // The binder is registered before the items are assigned, so the adapter can map each
        // ShareItemData to its view.
        listAdapter.register(ShareItemData::class.java, ShareItemViewBinder(this))
        listAdapter.items = channelItems
        listAdapter.notifyDataSetChanged()
    }

    private fun addShareItem(channel: ShareChannel, isCopyLink: Boolean) {
        channelItems.add(ShareItemData(channel, isCopyLink))
    }

    private fun doShare(channel: ShareChannel?, isCopyLink: Boolean) {
        // Returns silently when the dialog is detached or no link is set yet.
        val activity = activity ?: return
        val shareLink = shareLink
        if (shareLink.isEmpty()) {
            return
        }
        if (isCopyLink && shareLink.isNotEmpty()) {
            // copy the link to the clipboard
            if (copyToClipboard(shareLink, shareLink)) {
                ToastUtils.show(getString(R.string.share_copy_success))
                callback.onShareSucceeded(ShareChannel.COPY_LINK)
            }
        } else if (channel != null) {
            when (channel) {
                ShareChannel.FB -> {
                    // Sources outside the three known ones get the plain text and link with no
                    // image. Known sources get the text with a click line, so text "Hi" and link L
                    // give "Hi\n\nClick: L", plus the image.
                    if (source != ShareLinkSource.NewsShare.source && source != ShareLinkSource.VideoShare.source && source != ShareLinkSource.InviteShare.source) {
                        shareManager.shareLinkWithImage(activity, channel, shareText ?: "", shareLink, callback)
                    } else {
                        showLoading()
                        val text = shareText.orEmpty() + "\n\nClick: " + shareLink
                        val imageUrl = imageUrl
                        // The text always contains the click line, so it is never empty, and only
                        // a missing image stops the share; loading is dismissed here because no
                        // callback will follow.
                        if (text.isEmpty() || imageUrl.isNullOrEmpty()) {
                            dismissLoading()
                            return
                        }
                        shareManager.shareLink(activity, channel, imageUrl, text, shareLink, callback)
                    }
                }
                ShareChannel.WHATSAPP -> {
                    showLoading()
                    val text = shareText.orEmpty() + "\n\nClick: " + shareLink
                    val imageUrl = imageUrl
                    if (text.isEmpty() || imageUrl.isNullOrEmpty()) {
                        dismissLoading()
                        return
                    }
                    shareManager.shareLink(activity, channel, imageUrl, text, shareLink, callback)
                }
                ShareChannel.MESSENGER -> {
                    showLoading()
                    val text = shareText.orEmpty() + "\n" + shareLink
                    val imageUrl = imageUrl
                    // Same image requirement as the other channels that show loading.
                    if (text.isEmpty() || imageUrl.isNullOrEmpty()) {
                        dismissLoading()
                        return
                    }
                    shareManager.shareLinkWithImage(activity, channel, shareText ?: "", text, callback)
                }
                else -> {
                    // Of the channels added in setupViews, only SYSTEM reaches this branch; it
                    // shares text alone and shows no loading.
                    val text = shareText.orEmpty() + "\n\nClick: " + shareLink
                    shareManager.shareText(activity, channel, text, callback)
                }
            }
        }
    }

    override fun onItemClick(channel: ShareChannel?, isCopyLink: Boolean) {
        // In deep-link mode a click is ignored unless both deeplink and source are present.
        if (isDeeplink) {
            val deeplink = deeplink ?: return
            val source = source ?: return
            // A link resolved earlier is reused, so only the first click makes a request.
            if (shareLink.isNotEmpty()) {
                doShare(channel, isCopyLink)
                return
            }
            showLoading()
            // The result is observed for the view's lifetime; on any non-Success result, loading
            // is hidden and nothing is shared.
            shareViewModel.getShareLink(deeplink, source).observe(viewLifecycleOwner) {
                dismissLoading()
                if (it is ApiResult.Success) {
                    shareLink = it.value
                    doShare(channel, isCopyLink)
                }
            }
        } else {
            // Throws IllegalStateException when commonLink is null; in this mode the link is
            // reassigned on every click.
            this.shareLink = checkNotNull(commonLink)
            doShare(channel, isCopyLink)
        }
    }

    /**
     * Every event except onDismiss closes the dialog after forwarding; onDismiss only hides the
     * loading shown before the shareManager calls.
     */
    private val callback = object : ShareListener {
        override fun onDismiss() {
            dismissLoading()
        }

        override fun onChannelClicked(channel: ShareChannel, index: Int) {
            listener?.onChannelClicked(channel, index)
            dismissSafely()
        }

        override fun onShareSucceeded(channel: ShareChannel) {
            listener?.onShareSucceeded(channel)
            dismissSafely()
        }

        override fun onShareFailed(channel: ShareChannel) {
            listener?.onShareFailed(channel)
            dismissSafely()
        }
    }
}
