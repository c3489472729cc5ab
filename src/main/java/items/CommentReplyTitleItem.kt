package items

import diff.DiffItem

/**
 * Title row above the replies to a comment; it carries no data.
 */
object CommentReplyTitleItem : DiffItem {
    override fun areContentsTheSame(newItem: DiffItem): Boolean = newItem === this
}
