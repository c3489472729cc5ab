package com.quadevik.mitevel.webview.jsnativemethod

import com.fenmero.framework.frame.coroutine.ThreadUtil.runOnMainThread
import com.quadevik.mitevel.base.network.NetworkHelper
import jscallback.JsCallback

fun PostJsNativeMethod.sendPostRequest(data: JSPostRequest, callback: JsCallback<String>?) {
    try {
        val response = NetworkHelper.getHttpClient().postJson(data.url, data.json)
        callback?.onResult(response)
    } catch (exception: Exception) {
        runOnMainThread {
            webView.webViewCallback?.onRequestError()
        }
    }

}
