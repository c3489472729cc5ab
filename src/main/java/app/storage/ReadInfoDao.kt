/*
 * Contract for listing, inserting and clearing all ReadInfo entries.
 */
package app.storage

import com.quadevik.mitevel.news.export.data.ReadInfo

interface ReadInfoDao {
    fun getAll(): ArrayList<ReadInfo>

    fun insert(readInfo: ReadInfo)

    fun deleteAll()
}
