/*
 * Immutable record of a uid, offset, max and type, each defaulting to zero.
 */
package message.offset

data class MessageOffset(
    val uid: Long = 0L,
    val offset: Long = 0L,
    val max: Long = 0L,
    val type: Int = 0
) {
    override fun toString(): String =
        "MessageOffsetV2(uid=$uid, offset=$offset, max=$max, type=$type)"
}
