/*
 * databaseName, c0, close and setWriteAheadLoggingEnabled all throw NullPointerException; only
 * delegate answers, with null. Nested a_2 throws on close, and b_2 adds nothing.
 */
package androidx.room

class f_2 : c1.c_2, h_2 {
    override val databaseName: String
        get() = throw NullPointerException()
    override fun c0(): c1.b_2 {
        throw NullPointerException()
    }
    override fun close() {
        throw NullPointerException()
    }

    override val delegate: c1.c_2?
        get() = null

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    class a_2 : c1.b_2 {
        override fun close() {
            throw NullPointerException()
        }
    }

    class b_2 :
        c1.f_2
}
