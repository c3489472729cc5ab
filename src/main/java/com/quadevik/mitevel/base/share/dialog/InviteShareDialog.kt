/*
 * Shows a bottom sheet with a five-column grid of share channels, and when one is tapped, gets a
 * link and passes it, with the share text and image, to the share manager. onCreate fills the
 * fields from the arguments, and setupViews builds the grid and the reward description.
 * onItemClick gets the link, either from the view model or from the common link, and caches it in
 * resolvedLink before calling shareToChannel. shareToChannel picks the behaviour for each channel.
 * Every result comes back through shareListener, which forwards it to the outside listener and
 * closes the dialog.
 */
package com.quadevik.mitevel.base.share.dialog

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.impl.model.ViewBindingUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.R
import app.binding.ShareDialogInviteShareBinding
import com.quadevik.mitevel.base.dialog.BaseBottomDialog
import com.quadevik.mitevel.base.share.data.ShareChannel
import com.quadevik.mitevel.base.share.data.ShareLinkSource
import com.quadevik.mitevel.base.share.manager.copyToClipboard
import com.quadevik.mitevel.base.share.manager.shareManager
import network.ApiResult
import app.share.ShareListener
import toast.ToastUtils

class InviteShareDialog : BaseBottomDialog(R.layout.share_dialog_invite_share), ShareItemViewBinder.ShareItemCallback {
    private var imageUrl: String? = null
    private var deeplink: String? = null
    private var commonLink: String? = null
    private var shareText: String? = null
    private var source: String? = null
    /**
     * Read with getInt, so it becomes 0 when the arguments lack the key; it is formatted into the
     * step 4.1 text.
     */
    var inviteReward: Int? = null
    private val listAdapter by lazy { MultiTypeAdapter() }
    private val items = ArrayList<ShareItemData>()
    private val shareViewModel by viewModels<ShareViewModel> { ShareViewModelFactory() }
    override fun getDialogTag(): String = "BottomShareDialog"
    /**
     * A getter, so every access goes through ViewBindingUtils instead of a stored field.
     */
    private val binding: ShareDialogInviteShareBinding
        get() = ViewBindingUtils.viewBinding(ShareDialogInviteShareBinding::bind, this)
    var listener: ShareListener? = null
    /**
     * Stays true only when there are no arguments; getBoolean returns false for a missing key.
     */
    private var isDeeplink: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            imageUrl = getString("extra_share_image_url")
            deeplink = getString("extra_share_deeplink")
            commonLink = getString("extra_share_common_link")
            isDeeplink = getBoolean("extra_share_is_deeplink")
            shareText = getString("extra_share_text")
            source = getString("extra_share_source")
            inviteReward = getInt("extra_share_invite")
        }
    }

    override fun onStart() {
        super.onStart()
        // Caps the sheet at 85% of screen height; for example, a 2000 px screen gives 1700.
        applyWindowLayout((StatusBarUtils.getScreenHeight(requireContext()) * 0.85).toInt())
    }

    override fun setupViews(view: View) {
        binding.btnCancel.setOnClickListener { dismissDialog() }
        activity?.let {
            // Five columns, so the five items below fill exactly one row.
            val layoutManager = GridLayoutManager(it, 5)
            binding.rvItems.apply {
                this.layoutManager = layoutManager
                adapter = listAdapter
            }
        }
        addShareItem(ShareChannel.FB, false)
        addShareItem(ShareChannel.WHATSAPP, false)
        addShareItem(ShareChannel.MESSENGER, false)
        // Only this item passes true, which sends it to the clipboard path in shareToChannel
        // whatever its channel.
        addShareItem(ShareChannel.COPY_LINK, true)
        addShareItem( ShareChannel.SYSTEM, false)
        // The binder must be registered before the items are bound, or the adapter has no binder
        // for ShareItemData.
        listAdapter.apply {
            register(ShareItemViewBinder(this@InviteShareDialog))
            items = this@InviteShareDialog.items
            notifyDataSetChanged()
        }
        val step41Desc =
            getString(R.string.invite_share_step_4_1, inviteReward)
        // The two-argument fromHtml exists only from API 24; older devices use the single-argument
        // form.
        binding.step41Desc.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(step41Desc, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(step41Desc)
        }
    }

    private fun addShareItem(channel: ShareChannel, isCopyLink: Boolean) {
        items.add(ShareItemData(channel, isCopyLink))
    }

    override fun onItemClick(channel: ShareChannel?, isCopyLink: Boolean) {
        if (isDeeplink) {
            // case deeplink: resolve link first -> share later
            val deeplink = deeplink ?: return
            val source = source ?: return
            // Once a link is cached, later taps reuse it and skip the network request.
            if (resolvedLink.isNotEmpty()) {
                shareToChannel(channel, isCopyLink)
            } else {
                showLoading()
                // Only a Success result stores the link and shares; any other result just hides
                // the loading indicator.
                shareViewModel.getShareLink(deeplink, source).observe(viewLifecycleOwner) {
                    dismissLoading()
                    if (it is ApiResult.Success) {
                        resolvedLink = it.data
                        shareToChannel(channel, isCopyLink)
                    }
                }
            }
        } else {
            // When the deeplink flag is off, the common link argument must be present, or this
            // throws.
            resolvedLink = commonLink!!
            shareToChannel(channel, isCopyLink)
        }
    }

    /**
     * Empty means the link is not resolved yet; shareToChannel does nothing until it is set.
     */
    private var resolvedLink: String = ""
    private fun shareToChannel(channel: ShareChannel?, isCopyLink: Boolean) {
        val activity = activity ?: return
        if (resolvedLink.isEmpty()) {
            return
        }

        val link = resolvedLink
        val listener = shareListener
        // The copy-link flag is checked before the channel, so the COPY_LINK item never reaches
        // the when below.
        if (isCopyLink && link.isNotEmpty()) {
            copyNewsLink(link, listener)
        } else if (channel != null) {
            when (channel) {
                ShareChannel.FB -> {
                    // case share to fb, need share image,
                    if (source == ShareLinkSource.NewsShare.source || source == ShareLinkSource.InviteShare.source || source == ShareLinkSource.VideoShare.source) {
                        showLoading()
                        val text = "${shareText.orEmpty()}\n\nClick: $link"
                        // The text always holds "Click:", so it is never empty, and only a null or
                        // empty imageUrl skips the share. Then the let returns null and the elvis
                        // hides the loading indicator.
                        imageUrl.takeUnless { text.isEmpty() || it.isNullOrEmpty() }?.let {
                            shareManager.shareLink(activity, channel, it, text, link, listener)
                        } ?: dismissLoading()
                    } else {
                        shareManager.shareLinkWithImage(activity, channel, shareText.orEmpty(), link, listener)
                    }
                }

                ShareChannel.WHATSAPP -> {
                    showLoading()
                    val text = "${shareText.orEmpty()}\n$link"
                    imageUrl.takeUnless { text.isEmpty() || it.isNullOrEmpty() }?.let {
                        shareManager.shareLink(activity, channel, it, text, link, listener)
                    } ?: dismissLoading()
                }

                ShareChannel.MESSENGER -> {
                    showLoading()
                    val text = "${shareText.orEmpty()}\n$link"
                    imageUrl.takeUnless { text.isEmpty() || it.isNullOrEmpty() }?.let {
                        // Unlike WhatsApp, this passes the share text and the combined text, not
                        // the link or the image URL, although a missing image still cancels the
                        // share.
                        shareManager.shareLinkWithImage(activity, channel, shareText.orEmpty(), text, listener)
                    } ?: dismissLoading()
                }

                else -> {
                    // Covers SYSTEM and any other channel: plain text, with no loading indicator
                    // and no image check.
                    val text = "${shareText.orEmpty()}\n\nClick: $link"
                    shareManager.shareText(activity, channel, text, listener)
                }
            }
        }
    }

    private fun copyNewsLink(link: String, listener: ShareListener) {
        // copies the link to the clipboard
        if (copyToClipboard(link, link)) {
            ToastUtils.show(getString(R.string.share_copy_success))
            listener.onShareSucceeded(ShareChannel.COPY_LINK)
        }
    }

    /**
     * Wraps the outside listener so that every click, failure or success also closes the dialog.
     */
    private val shareListener = object : ShareListener {
        override fun onChannelClicked(channel: ShareChannel, code: Int) {
            this@InviteShareDialog.listener?.onChannelClicked(channel, code)
            dismissDialog()
        }

        override fun onShareFailed(channel: ShareChannel) {
            this@InviteShareDialog.listener?.onShareFailed(channel)
            dismissDialog()
        }

        override fun onShareSucceeded(channel: ShareChannel) {
            this@InviteShareDialog.listener?.onShareSucceeded(channel)
            dismissDialog()
        }

        override fun onDismiss() {
            // Only clears the loading indicator; the dialog stays open.
            dismissLoading()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
