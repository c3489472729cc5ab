/*
 * Holds a list of a_2 with two ints, and orders instances by c first, then by b when c values tie.
 */
package androidx.room

class c_2(@JvmField val a: List<a_2>,
          @JvmField val b: Int,
          @JvmField val c: Int) : Comparable<c_2> {
    companion object {
        const val d = 0

        init {
            c_2(emptyList(), Int.MAX_VALUE, Int.MAX_VALUE)
        }
    }
    override fun compareTo(other: c_2): Int {
        return if (c == other.c) b.compareTo(other.b) else c.compareTo(other.c)
    }
}
