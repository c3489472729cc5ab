/*
 * Readies the bottom edit field to reply: it shows the keyboard, tags the field with the target
 * NewsComment, then requests focus.
 */
package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.news.export.data.NewsComment

class ReplyFocusRunnable (
    private val fragment: RenderDetailFragment,
    private val comment: NewsComment
): Runnable{
    override fun run() {
        fragment.binding.bottomLayout.edit.showKeyboard()
        fragment.binding.bottomLayout.edit.tag = comment
        fragment.binding.bottomLayout.edit.requestFocus()
    }

}
