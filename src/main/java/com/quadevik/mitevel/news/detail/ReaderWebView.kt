package com.quadevik.mitevel.news.detail

import android.content.Context
import android.content.Intent
import android.webkit.WebView

/** The WebView of browser mode; [shareCall] shares the page it shows. */
class ReaderWebView(context: Context) : WebView(context) {

    /** Offers the current page's address to the apps that can send text; no page, no share. */
    fun shareCall() {
        val pageUrl = url ?: return
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, pageUrl)
        }
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
