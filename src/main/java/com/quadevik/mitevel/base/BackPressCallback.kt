/*
 * Lets a fragment handle back itself when canGoBack returns true, and otherwise forwards the press
 * to the activity.
 */
package com.quadevik.mitevel.base

import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding

class BackPressCallback(
    private val canGoBack: () -> Boolean,
    private val fragment: BaseFragment<out ViewBinding>,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (canGoBack.invoke()) return
        // Disabled first so the dispatcher skips this callback instead of calling it again; it is
        // re-enabled afterwards for the next press.
        isEnabled = false
        val activity = fragment.requireActivity()
        activity.onBackPressedDispatcher.onBackPressed()
        isEnabled = true
    }
}
