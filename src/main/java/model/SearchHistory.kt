package model

import diff.DiffItem
import entity.SearchEntity

/**
 * The search-history section of the search page: the words searched last, newest first.
 */
data class SearchHistory(val items: List<SearchEntity>) : DiffItem {
    override fun areItemsTheSame(newItem: DiffItem): Boolean = newItem is SearchHistory

    override fun areContentsTheSame(newItem: DiffItem): Boolean = this == newItem
}
