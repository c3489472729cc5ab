/*
 * Runs on every global layout pass and guesses whether the soft keyboard is open by comparing the
 * bottom of the window's visible frame with the fragment's statusBarHeight. The guess is stored in
 * fragment.commentsLoaded, and the fragment is changed only when the guess flips. When the
 * keyboard goes away while the comment edit bar is GONE, the input is cleared.
 */
package com.quadevik.mitevel.news.detail.comment

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardLayoutListener(val fragment: CommentFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // requireActivity throws if the fragment is not attached, so nothing runs unless it is
        // added and not detached.
        if(fragment.isAdded && !fragment.isDetached) {
            val rootView = fragment.requireActivity().window.decorView
            val visibleDisplayFrame = Rect()
            rootView.getWindowVisibleDisplayFrame(visibleDisplayFrame)
            val bottom = visibleDisplayFrame.bottom
            val statusBarHeight = fragment.statusBarHeight
            val isKeyboardVisible =
                Math.abs(statusBarHeight - bottom) > statusBarHeight / 5
            // If the guess matches the stored flag, nothing has changed and the method returns.
            if (isKeyboardVisible == fragment.commentsLoaded) return
            else if(!isKeyboardVisible){
                //keyboard hidden: clear the input while the bottom bar is gone
                val binding = fragment.binding as bindings.FragmentCommentBinding
                if(binding.bottomLayout.commentEditCl.visibility == View.GONE) fragment.clearInput()
            }

            fragment.commentsLoaded = isKeyboardVisible
        }
    }
}
