package com.quadevik.mitevel.news.detail

/**
 * mode is an explicit integer starting at 1, unlike ordinal, which starts at 0.
 */
enum class ReadMode(val mode: Int) {
    READ_MODE(1),
    READ_MODE_CONTINUE(2),
    BROWSER_MODE(3);

    companion object {
        /** The app's own rendering of the article, as opposed to the source page. */
        val NATIVE_MODE get() = READ_MODE
    }
}
