package entries

/**
 * An entry that SortComparator puts in order by [order], smallest first.
 */
interface OrderedEntry {
    val order: Long
}
