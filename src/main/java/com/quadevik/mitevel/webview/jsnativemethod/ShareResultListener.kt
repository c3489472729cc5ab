/*
 * Relays share-sheet events for a page back through ShareCommonLink. Every click, success and
 * failure calls dispatchChannelResult with the stored bridge callback, while a dismissal sends
 * nothing.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import app.share.ShareListener
import app.share.channelName
import bridgehandler.BridgeHandler
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.share.data.ShareChannel
import toast.ToastUtils

class ShareResultListener(
    val activity: BaseActivity,
    val handler: ShareCommonLink,
    callback: BridgeHandler.Callback
) :
    ShareListener {

    private val callback = callback

    override fun onDismiss() {
    }

    override fun onChannelClicked(channel: ShareChannel, reason: Int) {
        // Only reason 1 adds a toast naming the channel as not installed. The result is dispatched
        // whatever the reason.
        if (reason == 1)
            ToastUtils.show(ContextUtils.getFormattedString(R.string.common_no_install, channelName(channel)))
        handler.dispatchChannelResult(channel, callback)
    }

    override fun onShareSucceeded(channel: ShareChannel) {
        // The thanks toast is shown before the channel result is dispatched.
        ToastUtils.show(ContextUtils.getResString(R.string.common_thanks_share))
        handler.dispatchChannelResult(channel, callback)

    }

    override fun onShareFailed(channel: ShareChannel) {
        handler.dispatchChannelResult(channel, callback)

    }

}
