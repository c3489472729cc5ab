package androidx.room

/**
 * All instances compare equal to each other and print the same fixed text.
 */
class ResultColumn {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResultColumn) {
            return false
        }
        // Columns carry no name here, so any two compare equal.
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String = "ResultColumn(name=null, index=0)"
}
