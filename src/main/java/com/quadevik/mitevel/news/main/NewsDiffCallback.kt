/*
 * Lets DiffUtil compare list items typed as Any by casting both items to DiffItem and asking the
 * old item about identity, content and change payload.
 */
package com.quadevik.mitevel.news.main

import androidx.recyclerview.widget.DiffUtil
import diff.DiffItem

class NewsDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * An item that is not a DiffItem makes this cast throw ClassCastException.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as DiffItem).areContentsTheSame(newItem as DiffItem)
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as DiffItem).areItemsTheSame(newItem as DiffItem)
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return (oldItem as DiffItem).getChangePayload(newItem as DiffItem)
    }

}
