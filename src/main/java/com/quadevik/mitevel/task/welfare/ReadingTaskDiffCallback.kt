package com.quadevik.mitevel.task.welfare

import androidx.recyclerview.widget.q_2
import com.quadevik.mitevel.task.data.ReadingTaskBean

class ReadingTaskDiffCallback : q_2.e_2<ReadingTaskBean>() {
    // same task when the ids match
    override fun b(oldItem: ReadingTaskBean, newItem: ReadingTaskBean): Boolean {
        // Matching ids alone mark the same row, so an item can move or update without being
        // rebuilt.
        return oldItem.id == newItem.id
    }

    // same contents when time, state and reward match
    override fun a(oldItem: ReadingTaskBean, newItem: ReadingTaskBean): Boolean {
        // Any change in time, state or reward triggers a rebind of that row.
        return oldItem.time == newItem.time &&
                oldItem.state == newItem.state &&
                oldItem.reward == newItem.reward
    }
}
