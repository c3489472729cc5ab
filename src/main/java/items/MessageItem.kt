package items

import androidx.recyclerview.widget.DiffUtil
import com.quadevik.mitevel.user.export.data.MessageInfoV2

/**
 * A row of a message list. A plain MessageItem (no message) is the empty-list row; the subclasses
 * carry one message each and pick its row layout.
 */
open class MessageItem(open val message: MessageInfoV2? = null)

data class TextMessageItem(override val message: MessageInfoV2?) : MessageItem(message)

data class ImageMessageItem(override val message: MessageInfoV2?) : MessageItem(message)

data class LikeMessageItem(override val message: MessageInfoV2?) : MessageItem(message)

/** A reply to one of the user's comments; the delegate reads it as messageInfo. */
data class ReplyMessageItem(val messageInfo: MessageInfoV2?) : MessageItem(messageInfo)

/**
 * Rows are the same when they hold the same message id; their contents are the same when the rows
 * are equal, so a changed like state rebinds the row.
 */
class MessageItemDiffCallback : DiffUtil.ItemCallback<MessageItem>() {
    override fun areItemsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
        return oldItem.javaClass == newItem.javaClass &&
            oldItem.message?.messageId == newItem.message?.messageId
    }

    override fun areContentsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
        return oldItem == newItem
    }
}
