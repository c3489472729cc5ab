/*
 * Contract for inserting, counting, clearing and listing CountryLangEntity rows.
 */
package app.storage

import com.quadevik.mitevel.base.local.data.CountryLangEntity

interface CountryLangDao {
    fun insert(entity: CountryLangEntity)

    fun count(): Int

    fun deleteAll()

    fun getAll(): ArrayList<CountryLangEntity>
}
