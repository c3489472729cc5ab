package com.quadevik.mitevel.news.detail

import androidx.fragment.app.DialogFragment

/**
 * Delayed close posted by a dialog; type 1 dismisses the DialogFragment held as target, allowing
 * state loss because it may run after the host has saved its state.
 */
class DismissRunnable(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            1 -> (target as DialogFragment).dismissAllowingStateLoss()
        }
    }
}
