package com.quadevik.mitevel.webview.jsnativemethod

import com.fenmero.framework.frame.coroutine.ThreadUtil.runOnMainThread
import com.quadevik.mitevel.base.network.NetworkHelper
import jscallback.JsCallback

fun GetJsNativeMethod.sendGetRequest(data: JSGetRequest, callback: JsCallback<String>?) {
    try {
        val response = NetworkHelper.getHttpClient().get(data.url)
        callback?.onResult(response)
    } catch (exception: Exception) {
        runOnMainThread {
            webView.webViewCallback?.onRequestError()
        }
    }
}
