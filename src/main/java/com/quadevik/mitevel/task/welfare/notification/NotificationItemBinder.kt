/*
 * Renders one notification news row: it inflates the item layout, sets the title and fills a
 * reward line read from the shared income store.
 */
package com.quadevik.mitevel.task.welfare.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.R
import databinding.NotificationItemBinding
import income.IncomeStore
import newstask.NotificationNews

class NotificationItemBinder : ItemViewDelegate<NotificationNews, BindingViewHolder<NotificationItemBinding>>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<NotificationItemBinding>,
        item: NotificationNews
    ) {
        holder.binding.newsTitleTv.text = item.title
        // The reward comes from the store at bind time rather than from the item, so every row
        // bound at the same moment shows the same amount.
        val earnedCount = IncomeStore.preNotifyReward
        // A zero or negative stored value falls back to 10 in the formatted text; otherwise the
        // stored value is formatted as a string.
        if (earnedCount<= 0){
            holder.binding.earnTv.text = ContextUtils.getString(R.string.welfare_share_earned).format(10)
        }else{
            holder.binding.earnTv.text = ContextUtils.getString(R.string.welfare_share_earned).format(IncomeStore.preNotifyReward.toString())
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<NotificationItemBinding> {
        // The view is not attached to the parent here because the RecyclerView attaches it itself.
        val binding = NotificationItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder(binding)
    }
}
