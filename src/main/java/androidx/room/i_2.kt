package androidx.room

abstract class i_2<T> constructor(
    database: RoomDatabase
) :
    SharedSQLiteStatement(database) {
    abstract fun d(statement: c1.f_2, entity: T)
    /**
     * The statement is handed back through c even when binding or w() throws.
     */
    fun e(entity: Any?) {
        val stmt = a()
        try {
            d(stmt, entity as T)
            stmt.w()
        } finally {
            c(stmt)
        }
    }
}
