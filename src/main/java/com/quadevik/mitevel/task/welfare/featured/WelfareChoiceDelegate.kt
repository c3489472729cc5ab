/*
 * Supplies the multitype adapter with rows for ChoiceArticle items. onCreateViewHolder inflates
 * the row layout, and onBindViewHolder fills in the texts and attaches throttled click listeners
 * to both the whole row and its reward area. Each listener is its own class, given this delegate
 * and the bound item.
 */
package com.quadevik.mitevel.task.welfare.featured

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener
import com.quadevik.mitevel.task.R
import newstask.ChoiceArticle

/**
 * Binds one featured article row: its title and the coins reading it earns. A tap on the row or on
 * the reward passes the article to onItemClick.
 */
class WelfareChoiceDelegate(private val onClick: (ChoiceArticle) -> Unit) :
    ItemViewDelegate<ChoiceArticle, WelfareChoiceDelegate.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The three views are looked up once per holder, so binding a recycled row only sets texts
         * and listeners.
         */
        val titleTv: TextView = view.findViewById(R.id.news_title_tv)
        val rewardTv: TextView = view.findViewById(R.id.choice_tv)
        val rewardCl: View = view.findViewById(R.id.choice_cl)
    }

    fun onItemClick(item: ChoiceArticle) {
        onClick(item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_choice_news, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ChoiceArticle) {
        holder.titleTv.text = item.title
        // The revenue is prefixed with a plus sign, so a revenue of 20 reads "+20".
        holder.rewardTv.text = "+${item.revenue}"
        // Listeners are replaced on every bind, so a recycled holder passes on the item it shows
        // now, not the one it first showed.
        holder.itemView.setThrottledClickListener(WelfareChoiceBindClick1(this, item))
        holder.rewardCl.setThrottledClickListener(WelfareChoiceBindClick2(this, item))
    }
}
