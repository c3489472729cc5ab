/*
 * Bridge method copyToClipBoard passes the parsed text as both arguments to copyToClipboard and
 * sends whatever that returns back as the result.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import bridgehandler.BridgeHandler
import bridge.BridgeMethod
import com.quadevik.mitevel.base.share.manager.copyToClipboard

class CopyToClipboardHandler : BridgeMethod<CopyText, Boolean> {

    override fun handleMethodCall(o: CopyText, callback: BridgeHandler.Callback) {
        callback.onResult(copyToClipboard(o.getText(), o.getText()))
    }

    override fun getMethodName(): String {
        return "copyToClipBoard"
    }

}
