package sorting

/**
 * Shared comparators.
 */
object Orderings {
    /** Natural order of ints, smallest first. */
    @JvmField
    val intOrdering: Comparator<Int> = naturalOrder()
}
