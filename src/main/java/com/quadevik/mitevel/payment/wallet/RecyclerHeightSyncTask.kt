package com.quadevik.mitevel.payment.wallet

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerHeightSyncTask(
    view: RecyclerView,
    val fragment: WalletFragment
) : Runnable {
    val view: View = view

    /**
     * Must run after the refresh layout is laid out; before that its height reads 0.
     */
    override fun run() {
        // Match the list's height to the measured height of the refresh layout around it
        view.layoutParams.height = fragment.binding.refreshLayout.height
        view.requestLayout()
    }
}
