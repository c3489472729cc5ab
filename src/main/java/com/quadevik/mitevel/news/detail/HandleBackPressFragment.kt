package com.quadevik.mitevel.news.detail

/** A screen that handles the back press itself: [goHome] returns true when it did. */
interface HandleBackPressFragment {
    fun goHome(): Boolean
}
