package model

import diff.DiffItem

/**
 * Title row above the search history; it carries no data.
 */
object HistoryTitleItem : DiffItem {
    override fun areContentsTheSame(newItem: DiffItem): Boolean = newItem === this
}
