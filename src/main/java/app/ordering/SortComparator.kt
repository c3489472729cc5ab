/*
 * Sorts items under one of two schemes chosen by mode.
 */
package app.ordering

import com.facebook.internal.instrument.InstrumentData
import entries.OrderedEntry
import java.util.Comparator

class SortComparator(private val mode: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        // Mode 0 uses InstrumentData's own ordering. Any other mode sorts OrderedEntry by order
        // ascending, so order 3 comes before 7.
        when (mode){
            0 -> {
                o1 as InstrumentData
                o2 as InstrumentData
                return o1.compareTo(o2)
            }
            else -> {
                o1 as OrderedEntry
                o2 as OrderedEntry
                return java.lang.Long.compare(o1.order, o2.order)
            }
        }
    }
}
