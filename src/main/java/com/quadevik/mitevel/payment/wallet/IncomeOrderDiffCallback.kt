/*
 * Compares income orders for a RecyclerView list differ.
 */
package com.quadevik.mitevel.payment.wallet

import androidx.recyclerview.widget.DiffUtil
import com.quadevik.mitevel.payment.data.IncomeOrderBean

class IncomeOrderDiffCallback: DiffUtil.ItemCallback<IncomeOrderBean>() {
    override fun areContentsTheSame(oldItem: IncomeOrderBean, newItem: IncomeOrderBean): Boolean {
        return oldItem.orderID == newItem.orderID && oldItem.createdTime == newItem.createdTime
                && oldItem.coins == newItem.coins && oldItem.remark == newItem.remark
    }

    /**
     * Identity is orderID alone, so an order whose coins or remark change is updated in place
     * rather than removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: IncomeOrderBean, newItem: IncomeOrderBean): Boolean {
        return oldItem.orderID == newItem.orderID
    }
}
