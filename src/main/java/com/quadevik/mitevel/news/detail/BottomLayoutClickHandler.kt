package com.quadevik.mitevel.news.detail

/**
 * A detail screen whose bottom bar reacts to a click: RenderDetailFragment opens the comment list
 * or editor, or scrolls to the comments, depending on its state. DetailClickListener reaches the
 * screen through this, so the click listener does not depend on the whole detail screen.
 */
interface BottomLayoutClickHandler {
    fun onBottomLayoutClick()
}
