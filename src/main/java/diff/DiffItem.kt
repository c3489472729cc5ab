package diff

/**
 * An item of a list that a DiffUtil callback compares: the callbacks hand each old and new item to
 * these members. An item that does not say otherwise is the same item only when it is equal, and
 * offers no partial payload, so a changed row is rebound in full.
 */
interface DiffItem {
    fun areItemsTheSame(newItem: DiffItem): Boolean = this == newItem

    fun areContentsTheSame(newItem: DiffItem): Boolean

    fun getChangePayload(newItem: DiffItem): Any? = null
}
