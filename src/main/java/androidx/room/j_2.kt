package androidx.room

abstract class j_2<T> constructor(
    database: RoomDatabase
) :
    SharedSQLiteStatement(database) {
    abstract fun d(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: T)
    /**
     * release always gets the statement back, even when d or executeUpdateDelete() throws.
     */
    fun e(entity: T) {
        val stmt = acquire()
        try {
            d(stmt, entity)
            stmt.executeUpdateDelete()
        } finally {
            release(stmt)
        }
    }
}
