/*
 * Declares storage for saved news: a NewsCollect goes in, and News comes back as a full list, by
 * id, or by time.
 */
package app.storage

import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsCollect

interface NewsCollectDao {

    fun getAllCollects(): ArrayList<News>

    fun saveCollect(c: NewsCollect)

    fun getNewsById(id: String): News?

    fun getNewsByTime(time: Long): ArrayList<News>

    fun deleteCollect(id: String)
}
