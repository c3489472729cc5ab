package com.quadevik.mitevel.news.search.delegate

import androidx.recyclerview.widget.DiffUtil
import model.DiffItem2

class HistoryDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as DiffItem2).areContentsTheSame(newItem as DiffItem2)
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as DiffItem2).areItemsTheSame(newItem as DiffItem2)
    }
}
