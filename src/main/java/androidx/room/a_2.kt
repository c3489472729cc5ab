/*
 * Pairs an IntRange in a with result indices in b.
 */
package androidx.room

class a_2(
    resultIndices: List<Int>,
    range: IntRange,
) {
    @JvmField
    val a: IntRange = range

    @JvmField
    val b: List<Int> = resultIndices
}
