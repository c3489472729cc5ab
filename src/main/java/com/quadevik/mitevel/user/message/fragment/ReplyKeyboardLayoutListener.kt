/*
 * Detects the soft keyboard appearing or disappearing for a reply fragment by comparing the
 * window's visible frame bottom with the fragment's pageSize on each global layout. The fragment's
 * keyboardVisible flag holds the last seen state, so only changes act; on hiding, the reply, news
 * and parent ids are cleared and the comment edit area is hidden.
 */
package com.quadevik.mitevel.user.message.fragment

import android.graphics.Rect
import android.view.ViewTreeObserver

import android.view.View

import kotlin.math.abs

class ReplyKeyboardLayoutListener(private val fragment: MessageReplyFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // requireActivity would throw once the fragment is no longer attached, so layouts after
        // detaching are ignored.
        if (!fragment.isAdded || fragment.isDetached) return

        val rootView = fragment.requireActivity().window.decorView
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)

        val screenHeight = rect.bottom
        // For example, pageSize 2000 and a frame bottom of 1200 give 800, above the 400 threshold,
        // so the keyboard counts as shown.
        val keypadHeight = abs(fragment.pageSize - screenHeight)

        // The keyboard counts as shown once the visible frame shrinks by more than a fifth
        val isKeyboardVisible = keypadHeight > fragment.pageSize / 5

        if (isKeyboardVisible != fragment.keyboardVisible) {
            if (!isKeyboardVisible) {
                fragment.replyId = null
                fragment.newsId = null
                fragment.parentId = null
                // The visibility change is posted to run later instead of inside this layout
                // callback.
                fragment.binding.commentEditCl.post { fragment.binding.commentEditCl.visibility = View.GONE }
            }
            fragment.keyboardVisible = isKeyboardVisible
        }
    }
}
