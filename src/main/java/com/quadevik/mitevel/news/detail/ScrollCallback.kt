package com.quadevik.mitevel.news.detail

/**
 * Told how far the article content has scrolled: [height] is the content's top relative to the
 * screen (negative once scrolled up), [move] is true while the user is dragging.
 */
interface ScrollCallback {
    fun scrollHeight(height: Int, move: Boolean)
}
