package com.quadevik.mitevel.webview.jsnativemethod

import jsdispatch.BridgeDispatcher
import jsmethod.BridgeMethod

class DeeplinkSupportHandler : BridgeMethod<DeeplinkSupportRequest, DeeplinkSupportResult> {

    override fun handle(o: DeeplinkSupportRequest, callback: BridgeDispatcher.ResponseCallback<DeeplinkSupportResult>) {
        callback.onResult(DeeplinkSupportResult())
    }

    override fun getName(): String {
        return "isDeeplinkSupport"
    }
}
