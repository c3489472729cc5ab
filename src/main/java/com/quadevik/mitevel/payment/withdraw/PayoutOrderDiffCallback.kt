/*
 * Decides, for a RecyclerView diff, which payout orders are the same entry and whether an entry's
 * content changed.
 */
package com.quadevik.mitevel.payment.withdraw

import androidx.recyclerview.widget.DiffUtil
import com.quadevik.mitevel.payment.data.PayoutOrderBean

class PayoutOrderDiffCallback : DiffUtil.ItemCallback<PayoutOrderBean>() {
    override fun areItemsTheSame(
        old: PayoutOrderBean,
        new: PayoutOrderBean
    ): Boolean {
        // An order that differs in any of these four fields counts as a removal plus an insertion,
        // not an in-place change.
        return old.orderID == new.orderID
                && old.createdTime == new.createdTime
                && old.withdrawCoins == new.withdrawCoins
                && old.productID == new.productID
    }

    override fun areContentsTheSame(
        old: PayoutOrderBean,
        new: PayoutOrderBean
    ): Boolean {
        return old == new
    }

}
