package com.quadevik.mitevel.user.message.fragment

import androidx.recyclerview.widget.RecyclerView

class MessageReplyHeightRunnable(
    private val view: RecyclerView,
    private val fragment: MessageReplyFragment
) : Runnable {
    /**
     * Reads the content height at run time, so post this after contentView has been laid out;
     * before layout the height is 0.
     */
    override fun run() {
        // Give the placeholder the same height as the content view
        fragment.binding.placeholder.layoutParams.height = fragment.binding.contentView.height
        fragment.binding.placeholder.requestLayout()
    }
}
