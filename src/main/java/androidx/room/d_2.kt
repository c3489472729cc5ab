/*
 * Runnable chosen by a: 0 hands b to q_2.c and then throws NullPointerException; any other value
 * casts b to w5.x_2 and calls z.
 */
package androidx.room

class d_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                androidx.activity.q_2.c(b)
                throw NullPointerException()
            }
            else -> {
                val period = b as w5.x_2
                period.z()
            }
        }
    }
}
