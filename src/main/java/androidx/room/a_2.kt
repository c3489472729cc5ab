package androidx.room

import ranges.IndexRange

/**
 * Pairs the result indices [b] with the index range [a].
 */
class a_2(
    resultIndices: List<Int>,
    range: IndexRange,
) {
    @JvmField
    val a: IndexRange = range

    @JvmField
    val b: List<Int> = resultIndices
}
