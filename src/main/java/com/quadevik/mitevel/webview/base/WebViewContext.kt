/*
 * Narrow view of a WebView that the client classes use to read URLs and the callback.
 */
package com.quadevik.mitevel.webview.base

import android.webkit.ValueCallback
import callback.WebViewCallback

interface WebViewContext {
    fun getOriginalUrl(): String?
    fun getUrl(): String?
    fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>)
    val webViewCallback: WebViewCallback?
}
