package androidx.room

abstract class j_2<T> constructor(
    database: RoomDatabase
) :
    SharedSQLiteStatement(database) {
    abstract fun d(statement: c1.f_2, entity: T)
    /**
     * c always gets the statement back, even when d or R0() throws.
     */
    fun e(entity: T) {
        val stmt = a()
        try {
            d(stmt, entity)
            stmt.R0()
        } finally {
            c(stmt)
        }
    }
}
