/*
 * Default diff rules: two items are the same item only if they are the same object, and unchanged
 * when equals holds.
 */
package com.fenmero.framework.frame.mvi.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

@Suppress("UNCHECKED")
class ItemDiffCallback<T: Any>: DiffUtil.ItemCallback<T>(){
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem === newItem
    }
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }
}
