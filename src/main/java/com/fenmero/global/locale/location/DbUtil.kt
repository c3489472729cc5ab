package com.fenmero.global.locale.location

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query as roomQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * The query call the app's DAOs make: runs [query] on [db] and hands back the cursor as it is
 * (not copied into memory); the caller closes it.
 */
object DbUtil {
    @JvmStatic
    fun query(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = roomQuery(db, query, false)
}
