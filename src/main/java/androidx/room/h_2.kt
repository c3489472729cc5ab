/*
 * Exposes a nullable delegate SupportSQLiteOpenHelper; f_2 returns null for it.
 */
package androidx.room

interface h_2 {
    val delegate: androidx.sqlite.db.SupportSQLiteOpenHelper?
}
