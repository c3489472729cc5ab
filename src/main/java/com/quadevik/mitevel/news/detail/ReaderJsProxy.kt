package com.quadevik.mitevel.news.detail

import android.webkit.JavascriptInterface
import bindings.RenderDetailBinding

/**
 * The bridge the reader page's script calls (window.reader): it reports how far the page is
 * scrolled, which the comment bar and the reward dialog follow. Registered on the fragment's
 * reader WebView when created; [destroy] takes it off again.
 */
class ReaderJsProxy(
    private val fragment: RenderDetailFragment,
    private val binding: RenderDetailBinding,
    private val viewModel: NewsDetailViewModel
) {
    init {
        fragment.readerWebView.addJavascriptInterface(this, NAME)
    }

    /** The page's top relative to the screen, and whether the user is moving it. */
    @JavascriptInterface
    fun onScroll(height: Int, move: Boolean) {
        binding.root.post { ScrollCallbackManager.dispatch(height, move) }
    }

    fun destroy() {
        fragment.readerWebView.removeJavascriptInterface(NAME)
    }

    private companion object {
        const val NAME = "reader"
    }
}
