/*
 * Shows a bottom sheet that shares one news item to a chosen channel. Launcher.show picks the
 * concrete subclass by layout type, copies the news fields into it and shows it.
 * generateLinkAndShare asks ShareViewModel once for a share link built from a news-detail deep
 * link and caches it in shareUrl. shareToChannel then sends that link to the chosen channel. Every
 * result passes through shareCallback, which forwards it to the caller's ShareListener and closes
 * the dialog.
 */
package com.quadevik.mitevel.base.share.news

import android.net.Uri
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.dialog.BaseBottomDialog
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.share.data.ShareChannel
import com.quadevik.mitevel.base.share.data.ShareLinkSource
import com.quadevik.mitevel.base.share.dialog.ShareViewModel
import com.quadevik.mitevel.base.share.dialog.ShareViewModelFactory
import com.quadevik.mitevel.base.network.RegionUrls
import com.quadevik.mitevel.base.share.manager.copyToClipboard
import com.quadevik.mitevel.base.share.manager.shareManager
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsLayout
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import network.ApiResult
import app.share.ShareListener
import toast.ToastUtils

abstract class BaseShareNewsDialog(@LayoutRes layoutId: Int) : BaseBottomDialog(layoutId) {

    companion object Launcher {
        const val DEFAULT_INT_VALUE = 0

        fun show(
            layoutType: Int,
            news: News,
            position: Int,
            displayRatio: Float,
            shareId: String,
            fm: FragmentManager,
            callback: ShareListener,
        ) {
            // Only BIG_IMAGE_TITLE_LAYOUT gets the big variant; every other layoutType, unknown
            // values included, gets ShareNormalNewsDialog.
            val dialog = if (layoutType == NewsLayout.BIG_IMAGE_TITLE_LAYOUT.type) {
                ShareBigNewsDialog()
            } else {
                ShareNormalNewsDialog()
            }
            // A null or empty image falls back to a fixed default, so dialogs opened here always
            // have a non-empty newsImage and the WhatsApp branch can go ahead.
            val newsImage = news.firstNewsImage?.takeIf { it.isNotEmpty() } ?: "https://cdn.app.example/logo.png"
            dialog.also {
                it.shareListener = callback
                it.newsTitle = news.title
                it.newsImage = newsImage
                it.newsId = news.newsId
                // A null recId becomes empty, so the deep link carries extra_rec_id with no value.
                it.recId = news.recId ?: ""
                it.source = ShareLinkSource.NewsShare.source
                it.position = position
                it.displayRatio = displayRatio
                it.shareId = shareId
            }.show2(fm)
        }
    }

    protected var newsTitle = ""
    protected var newsImage = ""
    protected var newsId = ""
    protected var recId = ""
    protected var source = ""
    /**
     * Stays empty until the view model returns a link; generateLinkAndShare treats a non-empty
     * value as already resolved and skips the request.
     */
    protected var shareUrl = ""
    var shareListener: ShareListener? = null
    var position = DEFAULT_INT_VALUE
    var displayRatio = 0f
    var shareId = ""

    private val shareViewModel: ShareViewModel by viewModels { ShareViewModelFactory() }

    /**
     * Both guards return silently: with no activity or no link, nothing is shared and no listener
     * callback fires.
     */
    fun shareToChannel(channel: ShareChannel?, isCopyLink: Boolean) {
        val activity = activity ?: return
        if (shareUrl.isEmpty()) return
        val shareContent = shareUrl
        // Goes through shareCallback rather than shareListener, so each result also dismisses this
        // dialog.
        val listener = shareCallback
        if (isCopyLink && shareContent.isNotEmpty()) {
            // Only a successful copy is reported; if copyToClipboard returns false there is no
            // callback and the dialog stays open.
            if (copyToClipboard(shareContent, shareContent)) {
                ToastUtils.show(getString(R.string.share_copy_success))
                listener.onShareSucceeded(ShareChannel.COPY_LINK)
            }
        } else channel?.let {
            when (channel) {
                ShareChannel.FB -> {
                    // Dialogs opened through Launcher.show always have the NewsShare source, so
                    // they take this branch.
                    if (source == ShareLinkSource.NewsShare.source) {
                        showLoading()
                        // The base URL comes from ApiExceptionMapper for this newsId; if that is
                        // empty, the current country code is lowercased and used instead, so a
                        // country of "ID" becomes shareBaseUrl("id").
                        val baseUrl = ApiExceptionMapper.getBaseUrl(newsId).let {
                            if (it.isEmpty()) {
                                RegionUrls.shareBaseUrl(AppLocalConfigManager.currentCountryLang.country.lowercase())
                            } else RegionUrls.shareBaseUrl(it)
                        }
                        // For newsId 42 this gives the base URL followed by
                        // v1/news/share?news_id=42&redirect= and the resolved link, while the text
                        // body carries the resolved link itself.
                        val newUrl =
                            "${baseUrl}v1/news/share?news_id=$newsId&redirect=${shareContent}"
                        var content = newsTitle
                        content += "\n\nClick for view: $shareContent"
                        shareManager.shareLinkWithImage(
                            activity,
                            channel,
                            content,
                            newUrl,
                            listener
                        )
                    } else {
                        // Other sources share the bare link as both text and URL, with no loading
                        // indicator.
                        shareManager.shareLinkWithImage(
                            activity,
                            channel,
                            shareContent,
                            shareContent,
                            listener
                        )
                    }
                }

                ShareChannel.MESSENGER -> {
                    // This loading indicator is cleared through shareCallback.onDismiss.
                    showLoading()
                    var content = newsTitle
                    content += "\n\nClick for view: $shareContent"
                    shareManager.shareLinkWithImage(
                        activity,
                        channel,
                        content,
                        shareContent,
                        listener
                    )
                }

                ShareChannel.WHATSAPP -> {
                    showLoading()
                    var content = newsTitle
                    content += "\n\nClick for view: $shareContent"
                    // content is never empty after the suffix is appended, so only newsImage can
                    // skip the share; in that case loading is dismissed.
                    if (content.isNotEmpty() && newsImage.isNotEmpty()) {
                        // WhatsApp gets the image first, then the text, then the link.
                        shareManager.shareLink(
                            activity,
                            channel,
                            newsImage,
                            content,
                            shareContent,
                            listener
                        )
                    } else dismissLoading()
                }

                else -> {
                    // All remaining channels get plain text only, with no loading indicator.
                    var content = newsTitle
                    content += "\n\nClick for view: $shareContent"
                    shareManager.shareText(activity, channel, content, listener)
                }
            }
        }
    }

    /**
     * Each final result is forwarded to the external listener and then closes the dialog;
     * onDismiss only clears loading and is not forwarded.
     */
    private val shareCallback = object : ShareListener {
        override fun onDismiss() {
            dismissLoading()
        }

        override fun onChannelClicked(channel: ShareChannel, position: Int) {
            shareListener?.onChannelClicked(channel, position)
            dismiss()
        }

        override fun onShareSucceeded(channel: ShareChannel) {
            shareListener?.onShareSucceeded(channel)
            dismiss()
        }

        override fun onShareFailed(channel: ShareChannel) {
            shareListener?.onShareFailed(channel)
            dismiss()
        }

    }

    fun generateLinkAndShare(channel: ShareChannel?, isCopyLink: Boolean = false) {
        if (shareUrl.isNotEmpty()) {
            shareToChannel(channel, isCopyLink)
            return
        }
        // The observer clears loading whatever the result; on failure shareUrl stays empty, so the
        // next tap asks again.
        showLoading()
        // deep link to the news detail page
        val baseLink =
            if ("lvns".isNotEmpty() && "mitevel".isNotEmpty()) "lvns://mitevel/news/detail"
            else "/news/detail"

        val deepLinkContent =
            "${
                Uri.parse(baseLink).buildUpon()
            }?extra_news_id=$newsId&extra_rec_id=${recId}&extra_from=share&extra_share_id=${shareId}"

        shareViewModel.getShareLink(deepLinkContent, ShareLinkSource.NewsShare.source)
            .observe(viewLifecycleOwner) {
                dismissLoading()
                if (it is ApiResult.Success) {
                    shareUrl = it.data
                    // shareUrl is now set, so shareToChannel passes its empty-link guard.
                    shareToChannel(channel, isCopyLink)
                }
            }
    }
}
