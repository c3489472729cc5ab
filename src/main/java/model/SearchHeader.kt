package model

import diff.DiffItem

/**
 * Title row above the trending news of the search page; it carries no data.
 */
object SearchHeader : DiffItem {
    override fun areContentsTheSame(newItem: DiffItem): Boolean = newItem === this
}
