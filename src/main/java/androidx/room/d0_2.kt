package androidx.room

/**
 * Observer that runs [b]'s callback on the main thread.
 */
class d0_2(tableNames: Array<String>, @JvmField val b: e0_2<Any>) : o_2.c_2(tableNames) {
    override fun a(tables: Set<String>) {
        val arch = i.b_2.y()
        val invalidationRunnable = b.u
        // Exactly one path runs b.u per call: inline when z() holds, otherwise through A().
        if (arch.z()) {
            invalidationRunnable.run()
        } else {
            arch.A(invalidationRunnable)
        }
    }
}
