package items

import diff.DiffItem

/**
 * Title row above the comments of an article; count is the number of comments shown in it.
 */
data class CommentTitleItem(val count: Long) : DiffItem {
    override fun areItemsTheSame(newItem: DiffItem): Boolean = newItem is CommentTitleItem

    override fun areContentsTheSame(newItem: DiffItem): Boolean = this == newItem
}
