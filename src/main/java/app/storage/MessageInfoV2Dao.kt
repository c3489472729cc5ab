/*
 * Contract for MessageInfoV2 storage: messages listed by type, the offset for a type and uid, a
 * read-flag update, a status update for a batch of ids, and a vararg insert.
 */
package app.storage

import com.quadevik.mitevel.user.export.data.MessageInfoV2
import message.offset.MessageOffset

interface MessageInfoV2Dao {
    fun getMessages(type: Int): ArrayList<MessageInfoV2>

    fun getMessage(type: Int, uid: Long): MessageOffset?

    fun getMessagesSince(type: Int, uid: Long): ArrayList<MessageInfoV2>

    fun update(offset: MessageOffset)

    fun updateRead(read: Boolean?, uid: Long)

    fun updateStatuses(status: Int, type: Int, ids: ArrayList<Long>)

    fun insert(vararg messages: MessageInfoV2)
}
