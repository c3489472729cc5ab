package com.quadevik.mitevel.payment.wallet

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerHeightSyncTask(
    view: RecyclerView,
    val fragment: WalletFragment
) : Runnable {
    val view: View = view

    /**
     * Must run after referenceView is laid out; before that its height reads 0.
     */
    override fun run() {
        // Match the placeholder's height to the measured height of the reference view
        fragment.binding.placeholderView.layoutParams.height = fragment.binding.referenceView.height
    }
}
