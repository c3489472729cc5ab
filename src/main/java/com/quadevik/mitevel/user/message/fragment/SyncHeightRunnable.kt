/*
 * A Runnable that resizes the given fragment's message list to its refresh layout's current
 * height, then asks for a new layout.
 */
package com.quadevik.mitevel.user.message.fragment

import androidx.recyclerview.widget.RecyclerView

class SyncHeightRunnable(
        val view: RecyclerView,
        val fragment: MessageLikeFragment
) : Runnable {
    override fun run() {
        fragment.binding.rvMessage.layoutParams.height = fragment.binding.refreshLayout.height
        fragment.binding.rvMessage.requestLayout()
    }
}
