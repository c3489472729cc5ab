/*
 * Bridge method closeWindow asks the page's host callback to close the window. It ignores its
 * argument, never answers through callback, and does nothing when webViewCallback is null.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.quadevik.mitevel.webview.base.WebViewContext
import bridgehandler.BridgeHandler
import bridge.BridgeMethod

class CloseWindowHandler(private val webView: WebViewContext) : BridgeMethod<Any, Any> {

    private val name: String = "closeWindow"

    override fun handleMethodCall(o: Any, callback: BridgeHandler.Callback) {
        webView.webViewCallback?.closeWindow()
    }

    override fun getMethodName(): String {
        return name
    }

}
