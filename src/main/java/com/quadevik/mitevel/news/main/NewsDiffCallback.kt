package com.quadevik.mitevel.news.main

import androidx.recyclerview.widget.DiffUtil
import diff.DiffableItem

class NewsDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as DiffableItem).areContentsTheSame(newItem as DiffableItem)
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as DiffableItem).areItemsTheSame(newItem as DiffableItem)
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return (oldItem as DiffableItem).getChangePayload(newItem as DiffableItem)
    }

}
