/*
 * Extension on GetJsNativeMethod that issues a GET to data.url through the shared network client
 * and passes the response to callback.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.fenmero.framework.frame.coroutine.ThreadUtil.runOnMainThread
import com.quadevik.mitevel.base.network.NetworkHelper
import bridgehandler.BridgeHandler

fun GetJsNativeMethod.sendGetRequest(data: JSGetRequest, callback: BridgeHandler.Callback?) {
    try {
        val response = NetworkHelper.instance.getClient().get(data.url)
        callback?.onResult(response)
    } catch (exception: Exception) {
        runOnMainThread {
            webView.webViewCallback?.onRequestError()
        }
    }
}
