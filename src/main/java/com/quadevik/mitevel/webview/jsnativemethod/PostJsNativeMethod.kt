/*
 * Serves the page's "post" bridge call by handing the request, with its url and json string, to
 * sendPostRequest on a new coroutine on the IO dispatcher. handleMethodCall therefore returns at
 * once, and the page receives its reply later through the callback.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.fenmero.framework.frame.coroutine.dispatcher.Dispatcher
import com.quadevik.mitevel.webview.base.WebViewContext
import bridge.BridgeMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PostJsNativeMethod(val webView: WebViewContext) : BridgeMethod<JSPostRequest, String> {

    private val methodName = "post"

    override fun handleMethodCall(
        request: JSPostRequest,
        callback: bridgehandler.BridgeHandler.Callback
    ) {
        // A fresh scope is built on every call and is not kept, so nothing outside this method can
        // cancel the running request.
        CoroutineScope(SupervisorJob() + Dispatcher.IO).launch {
            sendPostRequest(request, callback)
        }
    }

    override fun getMethodName() = methodName
}
