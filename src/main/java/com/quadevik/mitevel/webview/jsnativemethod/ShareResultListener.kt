package com.quadevik.mitevel.webview.jsnativemethod

import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.share.data.ShareChannel
import jscallback.JsCallback
import jsdispatch.BridgeDispatcher
import share.ShareListener
import share.ShareUtils

class ShareResultListener(
    val activity: BaseActivity<*>,
    val handler: ShareCommonLink,
    callback: BridgeDispatcher.ResponseCallback<Int>
) :
    ShareListener {

    private val callback = callback as JsCallback<Int>

    override fun onShareStart() {
    }

    override fun onShareError(channel: ShareChannel, reason: Int) {
        activity.hideLoading()
        if (reason == 1)
            d4.b_2.r(ContextUtils.getFormattedString(R.string.common_no_install, ShareUtils.getAppName(channel)))
        handler.dispatchChannelResult(channel, callback)
    }

    override fun onShareSuccess(channel: ShareChannel) {
        activity.hideLoading()
        d4.b_2.r(ContextUtils.getString(R.string.common_thanks_share))
        handler.dispatchChannelResult(channel, callback)

    }

    override fun onShareCancel(channel: ShareChannel) {
        activity.hideLoading()
        handler.dispatchChannelResult(channel, callback)

    }

}
