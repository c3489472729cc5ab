package com.quadevik.mitevel.base.reader

/**
 * Shows a [ReaderPostData] in a [ReaderWebView]. The body is loaded with a file base URL, so the
 * file:// image sources of a saved article resolve to the files on disk.
 */
class ReaderPostRenderer(
    private val webView: ReaderWebView,
    private val postData: ReaderPostData
) {
    fun render() {
        webView.loadDataWithBaseURL("file:///", postData.content, "text/html", "utf-8", null)
    }
}
