/*
 * Bridge method isDeeplinkSupport ignores the requested path and always answers with a new
 * DeeplinkSupportResult, whose isSupport is true.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import bridgehandler.BridgeHandler
import bridge.BridgeMethod

class DeeplinkSupportHandler : BridgeMethod<DeeplinkSupportRequest, DeeplinkSupportResult> {

    override fun handleMethodCall(o: DeeplinkSupportRequest, callback: BridgeHandler.Callback) {
        callback.onResult(DeeplinkSupportResult())
    }

    override fun getMethodName(): String {
        return "isDeeplinkSupport"
    }
}
