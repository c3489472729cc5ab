package com.quadevik.mitevel.task.welfare

import androidx.recyclerview.widget.DiffUtil
import com.quadevik.mitevel.task.data.ReadingTaskBean

class ReadingTaskDiffCallback : DiffUtil.ItemCallback<ReadingTaskBean>() {
    // same task when the ids match
    override fun areItemsTheSame(oldItem: ReadingTaskBean, newItem: ReadingTaskBean): Boolean {
        // Matching ids alone mark the same row, so an item can move or update without being
        // rebuilt.
        return oldItem.id == newItem.id
    }

    // same contents when time, state and reward match
    override fun areContentsTheSame(oldItem: ReadingTaskBean, newItem: ReadingTaskBean): Boolean {
        // Any change in time, state or reward triggers a rebind of that row.
        return oldItem.time == newItem.time &&
                oldItem.state == newItem.state &&
                oldItem.reward == newItem.reward
    }
}
