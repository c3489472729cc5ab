/*
 * DiffUtil callback for CategoryItem rows that matches rows by category name.
 */
package com.quadevik.mitevel.news.offline.setting

import androidx.recyclerview.widget.DiffUtil

/**
 * 比较器
 */
class CategoryItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Both arguments are cast to CategoryItem, so any other element type in the list throws here.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as CategoryItem).category == (newItem as CategoryItem).category
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        //永远不同，就会调用changePayload方法
        return false
    }

    /**
     * Returns true only when isChoose flipped, for a partial refresh; otherwise returns null, and
     * DiffUtil reports the row changed with no payload.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        oldItem as CategoryItem
        newItem as CategoryItem
        return if (oldItem.isChoose != newItem.isChoose) {
            //局部刷新
            true
        } else {
            //无
            null
        }
    }
}
