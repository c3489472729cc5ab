package androidx.room

abstract class i_2<T> constructor(
    database: RoomDatabase
) :
    SharedSQLiteStatement(database) {
    abstract fun d(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: T)
    /**
     * The statement is handed back through release even when binding or executeInsert() throws.
     */
    fun e(entity: Any?) {
        val stmt = acquire()
        try {
            d(stmt, entity as T)
            stmt.executeInsert()
        } finally {
            release(stmt)
        }
    }
}
