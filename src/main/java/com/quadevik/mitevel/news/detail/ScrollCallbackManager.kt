package com.quadevik.mitevel.news.detail

/**
 * The screens that want to hear the article's scroll position. The reader page reports through
 * [dispatch]; a screen registers while its view lives and removes itself in onDestroyView.
 */
object ScrollCallbackManager {
    private val callbacks = mutableListOf<ScrollCallback>()

    fun add(callback: ScrollCallback) {
        if (callback !in callbacks) callbacks.add(callback)
    }

    fun remove(callback: ScrollCallback) {
        callbacks.remove(callback)
    }

    fun dispatch(height: Int, move: Boolean) {
        callbacks.toList().forEach { it.scrollHeight(height, move) }
    }
}
