/*
 * Runs fragment work as a Runnable: type 0 updates progress on a RenderDetailFragment, and any
 * other value dismisses a ReadRewardSuccessDialog.
 */
package com.quadevik.mitevel.news.detail

import androidx.fragment.app.Fragment

class FragmentRunnable(private val fragment: Fragment, type: Int) : Runnable {
    private val type = type
    override fun run() {
        when (type) {
            0 -> (fragment as RenderDetailFragment).onProgressChanged()
            else -> (fragment as ReadRewardSuccessDialog).dismissSafely()
        }
    }

}
