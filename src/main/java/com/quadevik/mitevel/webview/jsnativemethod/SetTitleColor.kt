/*
 * Applies a color string from the page to the native title through webViewCallback, converting it
 * with Color.parseColor, which accepts forms such as #RRGGBB and #AARRGGBB.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import android.graphics.Color
import com.quadevik.mitevel.webview.base.WebViewContext
import bridge.BridgeMethod

class SetTitleColor(val webView: WebViewContext) : BridgeMethod<SetTitleColorRequest, Any> {

    private val methodName = "setTitleColor"

    override fun handleMethodCall(
        request: SetTitleColorRequest,
        callback: bridgehandler.BridgeHandler.Callback
    ) {
        val webViewCallback = webView.webViewCallback ?: return
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, and this
        // method does not catch it.
        webViewCallback.setTitleColor(Color.parseColor(request.color))
    }

    override fun getMethodName() = methodName

}
