package com.quadevik.mitevel.webview.jsnativemethod

import com.quadevik.mitevel.webview.base.WebViewContext
import jsdispatch.BridgeDispatcher
import jsmethod.BridgeMethod

class CloseWindowHandler(private val webView: WebViewContext) : BridgeMethod<Any, Any> {

    private val name: String = "closeWindow"

    override fun handle(o: Any, callback: BridgeDispatcher.ResponseCallback<Any>) {
        webView.webViewCallback?.closeWindow()
    }

    override fun getName(): String {
        return name
    }

}
