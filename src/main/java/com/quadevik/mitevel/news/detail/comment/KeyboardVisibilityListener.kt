/*
 * Infers keyboard visibility on each global layout pass from the window's visible frame. On a
 * change from shown to hidden while the comment edit panel is GONE, it clears the fragment's reply
 * input. It saves each result in fragment.keyboardShown so the next pass can detect the change.
 */
package com.quadevik.mitevel.news.detail.comment

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import kotlin.math.abs

/**
 * 监听键盘的显示/隐藏。当键盘从【可见】切换到【隐藏】状态且面板已隐藏时，调用fragment.clearReplyInput()
 */
class KeyboardVisibilityListener(val fragment: CommentReplyFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Layout callbacks can still arrive after the fragment leaves its activity, and
        // requireActivity would throw then.
        if (!fragment.isAdded || fragment.isDetached) {
            return
        }
        val activityDecorView = fragment.requireActivity().window.decorView
        val rect = Rect()
        activityDecorView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rect.bottom
        val statusBarHeight = fragment.statusBarHeight
        val keyboardHeight = statusBarHeight - screenHeight

        // The result counts as visible when the gap exceeds a fifth of statusBarHeight. For
        // example, a value of 2000 and a bottom of 1200 give a gap of 800, which is more than 400,
        // so visible.
        val isKeyboardVisible = abs(keyboardHeight) > statusBarHeight / 5
        // 当键盘从 可见 变为 隐藏 时的状态转变
        if (fragment.keyboardShown && isKeyboardVisible != fragment.keyboardShown) {
            if (!isKeyboardVisible) {
                if (fragment.binding.bottomLayout.commentEditCl.visibility == View.GONE) {
                    fragment.clearReplyInput()
                }
            }
        }
        fragment.keyboardShown = isKeyboardVisible
    }
}
