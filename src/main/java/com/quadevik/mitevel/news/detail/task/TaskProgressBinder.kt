/*
 * Builds and fills one cell of the task grid: onCreateViewHolder inflates the progress item layout
 * and wraps its binding in a holder, and onBindViewHolder writes the task's minutes and reward
 * into that binding.
 */
package com.quadevik.mitevel.news.detail.task

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import app.news.ReadingTaskItem

import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.news.R

import databinding.ItemTaskProgressBinding

class TaskProgressBinder : ItemViewDelegate<ReadingTaskItem, BindingViewHolder<ItemTaskProgressBinding>>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemTaskProgressBinding>,
        item: ReadingTaskItem,
    ) {
        val binding = holder.binding
        // A 15-minute task worth 20 coins shows "15 min" and "+20"; completion is not shown in the
        // cell.
        binding.timeTv.text = "${item.readingMin} min"
        binding.rewardTv.text = "+${item.rewardCoins}"
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemTaskProgressBinding> {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_task_read_news_progress, parent, false)
        val binding = ItemTaskProgressBinding.bind(view)
        return BindingViewHolder(binding)
    }
}
