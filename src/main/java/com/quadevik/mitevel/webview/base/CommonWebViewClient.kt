/*
 * Turns WebView loading events into calls on the owning view's webViewCallback, and reports each
 * received load or SSL error as a stat event and to the log. Callbacks run only when
 * webViewCallback is present and isActive() returns true, while reporting happens regardless. URL
 * overriding opens an external ACTION_VIEW intent for non-http schemes and for one exact http
 * host, returning true so the WebView does not load those URLs itself.
 */
package com.quadevik.mitevel.webview.base

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.webview.stat.WebViewStatEvent

class CommonWebViewClient constructor(
    val webView: WebViewContext
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (webView.webViewCallback?.isActive() == true) {
            webView.webViewCallback?.onPageFinished(url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (webView.webViewCallback?.isActive() == true) {
            webView.webViewCallback?.onPageStarted()
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // The framework default for this overload forwards main-frame errors to the deprecated
        // overload below, so super is skipped for them to avoid a second callback and report.
        if (request?.isForMainFrame != true) {
            super.onReceivedError(view, request, error)
        }
        val failingUrl = request?.url?.toString()
        // A missing error is reported as code 0, and a missing URL or description as an empty
        // string.
        val errorCode = error?.errorCode ?: 0
        val description = error?.description?.toString()
        if (webView.webViewCallback?.isActive() == true) {
            if (request?.isForMainFrame == true) {
                webView.webViewCallback?.onReceivedError()
            }
        }
        reportError(errorCode, failingUrl ?: "", description ?: "")
        Log.e("tag_web_view", "onReceivedError, failingUrl:${failingUrl}, errorCode:${errorCode}, description:$description")
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The default handler cancels the load; the error is then reported under the fixed code
        // -100 with the view's current URL, and a null error shows as "null".
        super.onReceivedSslError(view, handler, error)
        if (webView.webViewCallback?.isActive() == true) {
            webView.webViewCallback?.onReceivedSslError()
        }
        reportError(-100, webView.getUrl() ?: "", error.toString())
        Log.e("tag_web_view", "onReceivedSslError, url:${webView.getUrl()}, error:${error}")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // startsWith("http") also matches https; other schemes go to super, whose default forwards
        // to the String overload below.
        if (request != null && request.url != null && request.url.scheme != null && request.url.scheme.startsWith("http")) {
            try {
                val url = request.url.toString()
                // The host must match exactly, so subdomains load normally.
                if (request.url.host != "codapayments.com") {
                    return super.shouldOverrideUrlLoading(view, request)
                }
                // Payment pages on this host are handed over to an external app
                val intent = Intent(Intent.ACTION_VIEW, request.url)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP

                // With no top activity nothing starts, and a failure such as no app handling the
                // intent is only printed; either way true is returned, so the WebView never loads
                // this URL.
                ContextUtils.getTopActivity()?.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        if (webView.webViewCallback?.isActive() == true) {
            webView.webViewCallback?.onReceivedError()
        }
        reportError(errorCode, failingUrl ?: "", description ?: "")
        Log.e("tag_web_view", "onReceivedError, failingUrl:${failingUrl}, errorCode:${errorCode}, description:$description")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Non-http URLs go to an external app, while http and https continue loading in the
        // WebView.
        if (url != null && !url.startsWith("http")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP

                ContextUtils.getTopActivity()?.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    companion object {
        @JvmStatic
        fun reportError(errorCode: Int, url: String, description: String) {
            WebViewStatEvent(WebViewStatEvent.Action.ERROR).run {
                uriAttr.set(url)
                errorCodeAttr.set(errorCode)
                descriptionAttr.set(description)
                reportEvent()
            }
        }
    }
}
