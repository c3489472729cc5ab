package com.quadevik.mitevel.webview.jsnativemethod

import android.os.Bundle
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.base.share.data.ShareChannel
import com.quadevik.mitevel.base.share.data.ShareLinkSource
import com.quadevik.mitevel.base.share.dialog.BottomShareDialog
import bridgecallback.ChannelResultCallback
import bridge.BridgeMethod

/**
 * Opens the bottom share sheet for text and a link, reporting the chosen channel back as an Int
 * request code.
 */
class ShareCommonLink : BridgeMethod<ShareContent, Int> {

    override fun handleMethodCall(
        request: ShareContent,
        callback: bridgehandler.BridgeHandler.Callback
    ) {
        // A null or empty description ends the call with no reply to the page.
        val shareDesc = request.shareDesc ?: return
        if (shareDesc.isEmpty()) return
        // The cast throws if there is no current activity or it is not a BaseActivity.
        val activity = ContextUtils.getTopActivity() as BaseActivity<*>
        val shareResultListener = ShareResultListener(activity, this, callback)
        // Deep links fill extra_share_deeplink; other links go in extra_share_common_link. The
        // unused key is set to null, so exactly one link key is ever filled.
        if (request.isDeepLink) {
            val bundle = Bundle()
            bundle.putString("extra_share_text", shareDesc)
            bundle.putString("extra_share_deeplink", request.link)
            bundle.putString("extra_share_source", ShareLinkSource.InviteShare.getSource())
            bundle.putString("extra_share_image_url", "https://cdn.app.example/logo.png")
            bundle.putString("extra_share_common_link", null)
            bundle.putBoolean("extra_share_is_deeplink", true)
            val bottomDialog = BottomShareDialog()
            bottomDialog.setArguments(bundle)
            bottomDialog.resultListener = shareResultListener
            bottomDialog.bottomShareDialog(activity.getSupportFragmentManager() )
        } else {
            val bundle = Bundle()
            bundle.putString("extra_share_text", shareDesc)
            bundle.putString("extra_share_deeplink", null)
            bundle.putString("extra_share_source", ShareLinkSource.InviteShare.getSource())
            bundle.putString("extra_share_image_url", "https://cdn.app.example/logo.png")
            bundle.putString("extra_share_common_link", request.link)
            bundle.putBoolean("extra_share_is_deeplink", false)
            val bottomDialog = BottomShareDialog()
            bottomDialog.setArguments(bundle)
            bottomDialog.resultListener = shareResultListener
            bottomDialog.bottomShareDialog(activity.getSupportFragmentManager() )
        }
    }

    override fun getMethodName() = "shareCommonLink"

    /**
     * Maps the chosen channel to its request code; a null channel (nothing picked) yields -1. The
     * request parameter is never read.
     */
    fun dispatchChannelResult(
        request: ShareCommonLink,
        channel: ShareChannel?,
        channelResultCallback: ChannelResultCallback?
    ) {
        when (channel) {
            null -> {
                channelResultCallback?.onSuccess(-1)
            }
            ShareChannel.FB -> {
                channelResultCallback?.onSuccess(ShareChannel.FB.getRequestCode())
            }
            ShareChannel.WHATSAPP -> {
                channelResultCallback?.onSuccess(ShareChannel.WHATSAPP.getRequestCode())
            }
            ShareChannel.SYSTEM -> {
                channelResultCallback?.onSuccess(ShareChannel.SYSTEM.getRequestCode())
            }
            ShareChannel.MESSENGER -> {
                channelResultCallback?.onSuccess(ShareChannel.MESSENGER.getRequestCode())
            }
            ShareChannel.COPY_LINK -> {
                channelResultCallback?.onSuccess(ShareChannel.COPY_LINK.getRequestCode())
            }
        }
    }

}
