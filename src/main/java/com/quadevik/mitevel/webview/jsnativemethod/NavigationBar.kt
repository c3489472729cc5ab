/*
 * Shows or hides the native navigation bar around the web page, following the page's show flag, by
 * calling the WebViewContext's webViewCallback.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.quadevik.mitevel.webview.base.WebViewContext
import bridge.BridgeMethod

class NavigationBar(val webView: WebViewContext) : BridgeMethod<NavigationBarRequest, Any> {

    private val methodName = "navigationBar"

    override fun handleMethodCall(
        request: NavigationBarRequest,
        callback: bridgehandler.BridgeHandler.Callback
    ) {
        // If no callback is attached, the request is dropped. On neither path does this handler
        // send a reply through the bridge callback.
        val webViewCallback = webView.webViewCallback ?: return
        webViewCallback.setNavigationBarVisible(request.show)
    }

    override fun getMethodName() = methodName

}
