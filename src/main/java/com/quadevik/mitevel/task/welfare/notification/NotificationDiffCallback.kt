/*
 * Tells the list adapter how to compare notification news items: identity is the newsId, and
 * contents are the id, title and images.
 */
package com.quadevik.mitevel.task.welfare.notification

import androidx.recyclerview.widget.DiffUtil
import newstask.NotificationNews

class NotificationDiffCallback : DiffUtil.ItemCallback<NotificationNews>() {
    override fun areItemsTheSame(
        oldItem: NotificationNews,
        newItem: NotificationNews
    ): Boolean {
        return oldItem.newsId == newItem.newsId
    }
    override fun areContentsTheSame(oldItem: NotificationNews, newItem: NotificationNews): Boolean {
        // Other fields are ignored, so a change only in them does not redraw a row.
        return oldItem.newsId == newItem.newsId &&
                oldItem.title == newItem.title &&
                oldItem.imgs == newItem.imgs
    }

}
