package com.quadevik.mitevel.webview.jsnativemethod

import com.quadevik.mitevel.webview.jsbridge.data.JSResponse
import bridge.BridgeMethod

class GetToken : BridgeMethod<Any, TokenResult> {

    override fun handleMethodCall(
        request: Any,
        callback: bridgehandler.BridgeHandler.Callback
    ) {
        // No session, no token: the page is told that nobody is signed in.
        if (AppPref.ramToken.length == 0) {
            callback.onError(JSResponse.JSError.CLIENT_UN_LOGIN)
            return
        }
        callback.onSuccess(TokenResult())
    }

    override fun getMethodName() = "getToken"
}
