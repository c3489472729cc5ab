/*
 * Lets the task grid's list diff match rows: items count as the same task only when equal, and as
 * unchanged when minutes, coins and completion all match.
 */
package com.quadevik.mitevel.news.detail.task

import androidx.recyclerview.widget.DiffUtil

import app.news.ReadingTaskItem

class TaskItemDiffCallback : DiffUtil.ItemCallback<ReadingTaskItem>() {
    override fun areItemsTheSame(oldItem: ReadingTaskItem, newItem: ReadingTaskItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ReadingTaskItem, newItem: ReadingTaskItem): Boolean {
        return oldItem.readingMin == newItem.readingMin &&
                oldItem.rewardCoins == newItem.rewardCoins &&
                oldItem.hasComplete == newItem.hasComplete
    }
}
