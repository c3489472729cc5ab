/*
 * Binds each ShareArticle row of a multitype list: the title, a share record formatted from
 * sharedTimes and allRevenue, and either a share button or an earned panel chosen by status. Taps
 * on the share button are throttled and handed to onShareClick with the row position, while taps
 * elsewhere on the row go to OpenDetailClickListener. The earned reward text reads
 * IncomeStore.preShareReward only when a row is bound, so later changes show only after a rebind.
 */
package com.quadevik.mitevel.task.welfare.share

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener as setOnThrottledClickListener
import com.quadevik.mitevel.base.R
import taskbinding.ItemShareNewsBinding
import income.IncomeStore
import newstask.ShareArticle

/**
 * Receives the tapped article and the row's layoutPosition as read at tap time.
 */
class WelfareShareDelegate(internal val onShareClick: (article: ShareArticle, index: Int) -> Unit) :
        ItemViewDelegate<ShareArticle, BindingViewHolder<ItemShareNewsBinding>>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemShareNewsBinding> {
        val view = LayoutInflater.from(context)
                .inflate(com.quadevik.mitevel.task.R.layout.item_share_news, parent, false)
        return BindingViewHolder(ItemShareNewsBinding.bind(view))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemShareNewsBinding>, item: ShareArticle) {
        holder.apply {
            item.apply {
                binding.newsTitleTv.text = title
                val text = ContextUtils.getResString(R.string.welfare_share_record)
                // The format string takes two arguments in this order: sharedTimes, then
                // allRevenue.
                val content = text.format(sharedTimes, allRevenue)
                binding.rewardRecordTv.text = content
                // Status 2 shows only the earned panel, 0 shows the share button labelled "share
                // now", and any other value, such as 1, shows it labelled "sharing". Each branch
                // sets both panels' visibility, so a recycled row never keeps the previous item's
                // state.
                if (status == 2) {
                    binding.shareCl.hide()
                    binding.earnedCl.show()
                } else {
                    binding.earnedCl.hide()
                    if (status == 0) {
                        binding.shareCl.show()
                        binding.shareTv.text = ContextUtils.getResString(R.string.welfare_share_now)
                    } else {
                        binding.shareCl.show()
                        binding.shareTv.text = ContextUtils.getResString(R.string.welfare_sharing)
                    }
                }
                // The listener is set again on every bind so that it captures the current item
                // rather than the one a recycled row last held.
                binding.shareCl.setOnThrottledClickListener {
                    onShareClick(item, layoutPosition)
                }
                binding.earnTv.apply {
                    // A reward of 0 or less falls back to 10. The first branch formats a String
                    // and the second an Int, so the format specifier has to accept both.
                    if (IncomeStore.preShareReward > 0) {
                        this.text = ContextUtils.getResString(R.string.welfare_share_earned)
                                .format(IncomeStore.preShareReward.toString())
                    } else {
                        this.text = ContextUtils.getResString(R.string.welfare_share_earned).format(10)
                    }
                }
                // A tap anywhere else on the row opens the article.
                binding.root.setOnThrottledClickListener(OpenDetailClickListener(item))
            }
        }
    }
}
