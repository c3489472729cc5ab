/*
 * Orders values by kind. Kind 0 sorts ReportEntry items by largest timestamp first, with null
 * timestamps ahead; any other kind sorts Ints ascending, with -1 ahead.
 */
package app.reports

import sorting.Orderings

class ValueComparator(val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        when (kind) {
            0 -> {
                val fa = a as ReportEntry
                val fb = b as ReportEntry
                val ta = fa.timestamp
                val tb = fb.timestamp
                if (ta == null) return if (tb == null) 0 else -1
                if (tb == null) return 1
                // Reversed operands give descending order, so timestamps 5, 9 and null sort as
                // null, 9, 5.
                return tb.compareTo(ta)
            }
            else -> {
                val ia = a as Int
                val ib = b as Int
                val comp = Orderings.intOrdering
                return when {
                    ia == -1 -> if (ib == -1) 0 else -1
                    ib == -1 -> 1
                    else -> ia - ib
                }
            }
        }
    }
}
