package model

import diff.DiffItem

/**
 * Title row above the discover topics of the search page; it carries no data.
 */
object DiscoverTitleItem : DiffItem {
    override fun areContentsTheSame(newItem: DiffItem): Boolean = newItem === this
}
