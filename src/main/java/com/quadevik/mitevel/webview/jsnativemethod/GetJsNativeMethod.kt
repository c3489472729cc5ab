/*
 * Serves the page's "get" bridge call by handing the request and its url to sendGetRequest on a
 * new coroutine on the IO dispatcher. handleMethodCall therefore returns at once, and the page
 * receives its reply later through the callback.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.fenmero.framework.frame.coroutine.dispatcher.Dispatcher
import com.quadevik.mitevel.webview.base.WebViewContext
import bridge.BridgeMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class GetJsNativeMethod(val webView: WebViewContext) : BridgeMethod<JSGetRequest, String> {

    private val methodName = "get"

    override fun handleMethodCall(
        request: JSGetRequest,
        callback: bridgehandler.BridgeHandler.Callback
    ) {
        // A fresh scope is built on every call and is not kept, so nothing outside this method can
        // cancel the running request.
        CoroutineScope(SupervisorJob() + Dispatcher.IO).launch {
            sendGetRequest(request, callback)
        }
    }

    override fun getMethodName() = methodName

}
