package app.payment

/**
 * Items shown in a diffed list decide their own identity.
 */
interface DiffableItem {
    /** Whether this and [other] stand for the same list item. */
    fun isSameItem(other: DiffableItem): Boolean

    /** Invoked when the list computes a change payload between this and [other]. */
    fun applyChange(other: DiffableItem)
}
