/*
 * Declares, without implementing, the storage operations for download tasks kept as
 * CachedNewsEntry records, which are looked up by video id or by group id.
 */
package app.storage

import entity.CachedNewsEntry

interface DownloadTaskDao {

    fun getAllTasks(): ArrayList<CachedNewsEntry>

    fun insertTask(task: CachedNewsEntry)

    fun updateTask(task: CachedNewsEntry)

    fun findTask(videoId: String): CachedNewsEntry?

    fun deleteAll()

    fun getTasksByGroup(groupId: String): ArrayList<CachedNewsEntry>

    fun updateState(state: Int, videoId: String)
}
