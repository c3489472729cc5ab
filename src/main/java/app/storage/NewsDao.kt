/*
 * Declares saving a News item and finding it again by id.
 */
package app.storage

import com.quadevik.mitevel.news.export.data.News

interface NewsDao {

    fun saveNews(n: News)

    fun findNews(id: String): News?
}
