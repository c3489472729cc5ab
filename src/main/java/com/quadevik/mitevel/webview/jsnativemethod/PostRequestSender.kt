/*
 * Same flow as the GET sender, except that it posts data.json to data.url and hands the response
 * to callback.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.fenmero.framework.frame.coroutine.ThreadUtil.runOnMainThread
import com.quadevik.mitevel.base.network.NetworkHelper
import bridgehandler.BridgeHandler

fun PostJsNativeMethod.sendPostRequest(data: JSPostRequest, callback: BridgeHandler.Callback?) {
    try {
        val response = NetworkHelper.instance.getClient().post(data.url, data.json)
        callback?.onResult(response)
    } catch (exception: Exception) {
        runOnMainThread {
            webView.webViewCallback?.onRequestError()
        }
    }

}
