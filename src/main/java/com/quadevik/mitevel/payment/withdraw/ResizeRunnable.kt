/*
 * Runnable that sets the fragment's content view height to the header's current height.
 */
package com.quadevik.mitevel.payment.withdraw

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentWithdrawBinding as FragmentWithdrawListBinding

class ResizeRunnable(
    view: RecyclerView, private val fragment: WithdrawListFragment
) : Runnable {
    private val view: View = view
    override fun run() {
        val p: ViewGroup.LayoutParams = ((fragment.binding!! as FragmentWithdrawListBinding).content.layoutParams)
        // Reads the header's height when run executes, so it should run after the header is laid
        // out; the binding must be non-null then, or !! throws.
        p.height = (fragment.binding!! as FragmentWithdrawListBinding).header.height
        (fragment.binding!! as FragmentWithdrawListBinding).content.layoutParams = p
    }

}
