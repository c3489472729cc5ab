/*
 * Contract for deciding whether a URL or script string is intercepted.
 */
package com.quadevik.mitevel.webview.jsbridge.manager

interface UrlInterceptor {

    fun shouldInterceptUrl(url: String): Boolean

    fun shouldInterceptJs(js: String?): Boolean
}
