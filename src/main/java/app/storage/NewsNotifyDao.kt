/*
 * Declares reading the stored notification items, deleting one, and replacing the whole list.
 */
package app.storage

import com.quadevik.mitevel.news.export.data.NewsNotifyItem

interface NewsNotifyDao {

    fun getNotifyItems(): ArrayList<NewsNotifyItem>

    fun deleteNotifyItem(item: NewsNotifyItem)

    fun replaceNotifyItems(items: ArrayList<NewsNotifyItem>)
}
