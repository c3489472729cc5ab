/*
 * Forwards page load progress to the owning view's webViewCallback, but only while that callback
 * reports itself active.
 */
package com.quadevik.mitevel.webview.base

import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressWebChromeClient constructor(val webView: WebViewContext) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (webView.webViewCallback?.isActive() == true) {
            webView.webViewCallback?.onProgress(newProgress)
        }
    }

    /**
     * Only the default behavior runs, and titles are not forwarded.
     */
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }
}
