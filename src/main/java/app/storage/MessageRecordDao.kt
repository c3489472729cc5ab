/*
 * Contract for SearchEntity records: insert, update, delete by id, and list all or pending
 * entries.
 */
package app.storage

import entity.SearchEntity

interface MessageRecordDao {
    fun insert(entity: SearchEntity)

    fun update(entity: SearchEntity)
    fun deleteById(id: String)
    fun getAll(): ArrayList<SearchEntity>
    fun getPending(): ArrayList<SearchEntity>
}
