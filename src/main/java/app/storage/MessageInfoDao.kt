/*
 * Stores and reads message records and per-user message offsets in a Room database through
 * hand-written SQL. Writes go through three reusable statement helpers declared at the bottom: one
 * upserts messages, one upserts offsets, and one sets the like flag. Each read acquires a pooled
 * query, maps cursor rows to objects, and then closes the cursor and releases the query in a
 * finally block. Every write runs inside a database transaction and asserts it is off the main
 * thread. Booleans are stored as 1, 0 or NULL and turned back into true, false or null when read.
 */
package app.storage

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.compat.JsonConverters
import com.quadevik.mitevel.user.export.data.MessageInfoV2
import message.offset.MessageOffset

/**
 * Room DAO implementation backed by the given database; all methods block and must be called from
 * a background thread.
 */
class MessageInfoDao(val database: RoomDatabase) : MessageInfoV2Dao {
    /**
     * The helpers are created once per DAO instance, so their compiled statements can be reused
     * across calls rather than rebuilt each time.
     */
    val insertAdapter: MessageInfoInsert = MessageInfoInsert(database)
    val offsetInsertAdapter: MessageOffsetInsert = MessageOffsetInsert(database)
    val likeUpdateAdapter: MessageLikeUpdate = MessageLikeUpdate(database)

    /**
     * Inserts all given messages in one transaction, reusing a single acquired statement for each
     * one. If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
     * every row from this call. An empty vararg commits an empty transaction.
     */
    override fun insert(vararg t: MessageInfoV2) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            // The statement must go back through release in the inner finally, even when a bind or
            // execute throws, so the adapter can hand it out again.
            val statement = insertAdapter.acquire()
            try {
                for (obj in t) {
                    insertAdapter.bind(statement, obj)
                    // The statement is INSERT OR REPLACE, so a row that conflicts on a key is
                    // replaced rather than causing a failure.
                    statement.executeInsert()
                }
            } finally {
                insertAdapter.release(statement)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns at most the 10 newest messages of the given type, newest first. It returns an empty
     * list when none match.
     */
    override fun getMessages(type: Int): ArrayList<MessageInfoV2> {
        val sql = "SELECT * FROM MessageInfoV2 WHERE type =? ORDER BY time DESC LIMIT 10"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        statement.bindLong(1, type.toLong())
        database.assertNotMainThread()
        // The cursor is not cancellable (null signal), and the rows are read eagerly before the
        // finally block closes it.
        val query = query(database, statement, false, null)

        try {
            // Column indices are looked up by name once, before the loop; a missing column throws
            // here instead of yielding wrong data.
            val messageIdIdx = getColumnIndexOrThrow(query, "messageId")
            val titleIdx = getColumnIndexOrThrow(query, "title")
            val contentIdx = getColumnIndexOrThrow(query, "content")
            val imageUrlIdx = getColumnIndexOrThrow(query, "imageUrl")
            val commentIdx = getColumnIndexOrThrow(query, "comment")
            val newsIdIdx = getColumnIndexOrThrow(query, "newsId")
            val commentIdIdx = getColumnIndexOrThrow(query, "commentId")
            val replyCommentIdIdx = getColumnIndexOrThrow(query, "replyCommentId")
            val replyCommentIdx = getColumnIndexOrThrow(query, "replyComment")
            val typeIdx = getColumnIndexOrThrow(query, "type")
            val fromUidIdx = getColumnIndexOrThrow(query, "fromUid")
            val toUidIdx = getColumnIndexOrThrow(query, "toUid")
            val nicknameIdx = getColumnIndexOrThrow(query, "nickname")
            val avatarIdx = getColumnIndexOrThrow(query, "avatar")
            val timeIdx = getColumnIndexOrThrow(query, "time")
            val actionIdx = getColumnIndexOrThrow(query, "action")
            val statusIdx = getColumnIndexOrThrow(query, "status")
            val isLikeIdx = getColumnIndexOrThrow(query, "isLike")
            // The cursor count only sizes the list up front; with LIMIT 10 it is at most 10.
            val countIdx = query.count
            val arrayList: ArrayList<MessageInfoV2> = ArrayList(countIdx)

            while (query.moveToNext()) {
                val messageIdVar = query.getLong(messageIdIdx)
                // Nullable columns are checked with isNull first, because getString or getLong on
                // a NULL column would not give a Kotlin null.
                var titleVar = if (query.isNull(titleIdx)) null else query.getString(titleIdx)
                var contentVar = if (query.isNull(contentIdx)) null else query.getString(contentIdx)
                var imageUrlVar = if (query.isNull(imageUrlIdx)) null else query.getString(imageUrlIdx)
                var commentVar = if (query.isNull(commentIdx)) null else query.getString(commentIdx)
                var newsIdVar = if (query.isNull(newsIdIdx)) null else query.getString(newsIdIdx)
                var commentIdVar = if (query.isNull(commentIdIdx)) null else query.getLong(commentIdIdx)
                var replyCommentIdVar =
                    if (query.isNull(replyCommentIdIdx)) null else query.getLong(replyCommentIdIdx)
                var replyCommentVar =
                    if (query.isNull(replyCommentIdx)) null else query.getString(replyCommentIdx)
                var typeVar = if (query.isNull(typeIdx)) null else query.getInt(typeIdx)
                // fromUid, toUid, time and status are read without a null check, so a NULL in
                // these columns is read as the cursor's default value instead of null.
                var fromUidVar = query.getLong(fromUidIdx)
                var toUidVar = query.getLong(toUidIdx)
                var nicknameVar = if (query.isNull(nicknameIdx)) null else query.getString(nicknameIdx)
                var avatarVar = if (query.isNull(avatarIdx)) null else query.getString(avatarIdx)
                var timeVar = query.getLong(timeIdx)
                var actionVar = if (query.isNull(actionIdx)) null else query.getString(actionIdx)
                var statusVar = query.getInt(statusIdx)
                var isLikeVar = if (query.isNull(isLikeIdx)) null else query.getInt(isLikeIdx)

                // Turns the stored integer back into a Boolean: NULL gives null, 0 gives false,
                // and any other value gives true. For example, a stored 1 gives true.
                var isLikeBooleanVar = if (isLikeVar == null) null else isLikeVar != 0
                arrayList.add(
                    MessageInfoV2(
                        messageIdVar,
                        titleVar!!,
                        contentVar!!,
                        imageUrlVar,
                        commentVar,
                        newsIdVar,
                        commentIdVar,
                        replyCommentIdVar,
                        replyCommentVar,
                        typeVar,
                        fromUidVar,
                        toUidVar,
                        nicknameVar,
                        avatarVar,
                        timeVar,
                        actionVar,
                        statusVar,
                        isLikeBooleanVar,
                    ),
                )
            }
            return arrayList
        } finally {
            // The cursor is closed before the pooled query is released; both run even if mapping a
            // row throws.
            query.close()
            statement.release()
        }
    }

    /**
     * Looks up the offset row for one uid and type pair. Note that uid is bound to the first
     * placeholder and type to the second, matching the SQL order rather than the parameter order.
     */
    override fun getMessage(type: Int, uid: Long): MessageOffset? {
        val sql = "SELECT * FROM MessageOffsetV2 WHERE uid =? AND type =?"
        val statement = RoomSQLiteQuery.acquire(sql, 2)
        statement.bindLong(1, uid)
        statement.bindLong(2, type.toLong())
        database.assertNotMainThread()
        val query = query(database, statement, false, null)
        try {
            val uidIndex = getColumnIndexOrThrow(query, "uid")
            val offsetIndex = getColumnIndexOrThrow(query, "offset")
            val maxIndex = getColumnIndexOrThrow(query, "max")
            val typeIndex = getColumnIndexOrThrow(query, "type")
            // Only the first matching row is mapped; any further rows are ignored, and no match
            // returns null.
            return if (query.moveToFirst()) {
                val uidIndexVar = query.getLong(uidIndex)
                val offsetIndexVar = query.getLong(offsetIndex)
                val maxIndexVar = query.getLong(maxIndex)
                val typeIndexVar = query.getInt(typeIndex)
                MessageOffset(uidIndexVar, offsetIndexVar, maxIndexVar, typeIndexVar)
            } else {
                null
            }
        } finally {
            query.close()
            statement.release()
        }

    }

    /**
     * Pages backwards in time: it returns up to 10 messages of the type that are strictly older
     * than the time passed in, newest first. For example, passing the time of the last item in a
     * previous page gives the next 10 older items. The strict < leaves out rows whose time equals
     * the cutoff.
     */
    override fun getMessagesSince(type: Int, time: Long): ArrayList<MessageInfoV2> {
        val sql = "SELECT * FROM MessageInfoV2 WHERE time <? AND type =? ORDER BY time DESC LIMIT 10"
        val statement = RoomSQLiteQuery.acquire(sql, 2)
        // Placeholder 1 is the time bound and placeholder 2 is the type, in the order they appear
        // in the SQL.
        statement.bindLong(1, time)
        statement.bindLong(2, type.toLong())
        database.assertNotMainThread()
        val query = query(database, statement, false, null)

        try {
            val messageIdIdx = getColumnIndexOrThrow(query, "messageId")
            val titleIdx = getColumnIndexOrThrow(query, "title")
            val contentIdx = getColumnIndexOrThrow(query, "content")
            val imageUrlIdx = getColumnIndexOrThrow(query, "imageUrl")
            val commentIdx = getColumnIndexOrThrow(query, "comment")
            val newsIdIdx = getColumnIndexOrThrow(query, "newsId")
            val commentIdIdx = getColumnIndexOrThrow(query, "commentId")
            val replyCommentIdIdx = getColumnIndexOrThrow(query, "replyCommentId")
            val replyCommentIdx = getColumnIndexOrThrow(query, "replyComment")
            val typeIdx = getColumnIndexOrThrow(query, "type")
            val fromUidIdx = getColumnIndexOrThrow(query, "fromUid")
            val toUidIdx = getColumnIndexOrThrow(query, "toUid")
            val nicknameIdx = getColumnIndexOrThrow(query, "nickname")
            val avatarIdx = getColumnIndexOrThrow(query, "avatar")
            val timeIdx = getColumnIndexOrThrow(query, "time")
            val actionIdx = getColumnIndexOrThrow(query, "action")
            val statusIdx = getColumnIndexOrThrow(query, "status")
            val isLikeIdx = getColumnIndexOrThrow(query, "isLike")
            val countIdx = query.count
            val arrayList: ArrayList<MessageInfoV2> = ArrayList(countIdx)

            while (query.moveToNext()) {
                val messageIdVar = query.getLong(messageIdIdx)
                var titleVar = if (query.isNull(titleIdx)) null else query.getString(titleIdx)
                var contentVar = if (query.isNull(contentIdx)) null else query.getString(contentIdx)
                var imageUrlVar = if (query.isNull(imageUrlIdx)) null else query.getString(imageUrlIdx)
                var commentVar = if (query.isNull(commentIdx)) null else query.getString(commentIdx)
                var newsIdVar = if (query.isNull(newsIdIdx)) null else query.getString(newsIdIdx)
                var commentIdVar = if (query.isNull(commentIdIdx)) null else query.getLong(commentIdIdx)
                var replyCommentIdVar =
                    if (query.isNull(replyCommentIdIdx)) null else query.getLong(replyCommentIdIdx)
                var replyCommentVar =
                    if (query.isNull(replyCommentIdx)) null else query.getString(replyCommentIdx)
                var typeVar = if (query.isNull(typeIdx)) null else query.getInt(typeIdx)
                var fromUidVar = query.getLong(fromUidIdx)
                var toUidVar = query.getLong(toUidIdx)
                var nicknameVar = if (query.isNull(nicknameIdx)) null else query.getString(nicknameIdx)
                var avatarVar = if (query.isNull(avatarIdx)) null else query.getString(avatarIdx)
                var timeVar = query.getLong(timeIdx)
                var actionVar = if (query.isNull(actionIdx)) null else query.getString(actionIdx)
                var statusVar = query.getInt(statusIdx)
                var isLikeVar = if (query.isNull(isLikeIdx)) null else query.getInt(isLikeIdx)

                // Uses the same 1/0/NULL to true/false/null mapping as getMessages.
                var isLikeBooleanVar = if (isLikeVar == null) null else isLikeVar != 0
                arrayList.add(
                    MessageInfoV2(
                        messageIdVar,
                        titleVar!!,
                        contentVar!!,
                        imageUrlVar,
                        commentVar,
                        newsIdVar,
                        commentIdVar,
                        replyCommentIdVar,
                        replyCommentVar,
                        typeVar,
                        fromUidVar,
                        toUidVar,
                        nicknameVar,
                        avatarVar,
                        timeVar,
                        actionVar,
                        statusVar,
                        isLikeBooleanVar,
                    ),
                )
            }
            return arrayList
        } finally {
            query.close()
            statement.release()
        }
    }

    /**
     * Writes an offset through an INSERT OR REPLACE statement, so it both creates a new row and
     * overwrites one that conflicts on a key.
     */
    override fun update(t: MessageOffset) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            offsetInsertAdapter.insert(t)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Sets the isLike column of one message, chosen by messageId. A null argument stores NULL;
     * true stores 1 and false stores 0. An id that matches no row changes nothing and does not
     * throw.
     */
    override fun updateRead(isLike: Boolean?, messageId: Long) {
        database.assertNotMainThread()
        val likeUpdate = likeUpdateAdapter.acquire()
        // Turns the nullable Boolean into the stored integer before binding, for example false
        // becomes 0L.
        val isLikeVar = isLike?.let { if (it) 1L else 0L }
        if (isLikeVar == null) {
            likeUpdate.bindNull(1)
        } else {
            likeUpdate.bindLong(1, isLikeVar)
        }

        // Parameter 2 is the messageId in the WHERE clause; parameter 1 was bound just above.
        likeUpdate.bindLong(2, messageId)
        database.beginTransaction()
        try {
            likeUpdate.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            // The shared statement is released only after the transaction ends, whether the update
            // succeeded or threw.
            likeUpdateAdapter.release(likeUpdate)
        }
    }

    /**
     * Sets status on every message whose id is in ids and whose type matches, in one statement.
     * The SQL is built per call because the number of placeholders depends on how many ids are
     * passed.
     */
    override fun updateStatuses(status: Int, type: Int, ids: ArrayList<Long>) {
        database.assertNotMainThread()
        // One placeholder per id in the IN clause
        val stringBuilder = StringBuilder("UPDATE MessageInfoV2 SET status =? WHERE messageId in(")
        // For three ids the loop gives "in(?,?,?)": a comma follows every placeholder except the
        // last.
        val count = ids.size
        for (i in 0 until count) {
            stringBuilder.append("?")
            if (i < count - 1) {
                stringBuilder.append(",")
            }
        }
        stringBuilder.append(") AND type =?")
        val sql = stringBuilder.toString()
        // Unlike the statements above, this one is compiled directly on the writable database, so
        // it is closed in the finally block instead of being returned to a pool.
        database.assertNotSuspendingTransaction()
        database.assertNotMainThread()
        val query = database.openHelper.writableDatabase.compileStatement(sql)
        query.bindLong(1, status.toLong())
        // Binding index 1 is status, so the ids start at index 2 and run in list order.
        var stat = 2
        for (entry in ids) {
            query.bindLong(stat, entry)
            stat++
        }
        // type takes the index after the last id: with three ids, status is at 1, the ids are at 2
        // to 4, and type is at count + 2 = 5.
        query.bindLong(count + 2, type.toLong())
        database.beginTransaction()
        try {
            query.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            query.close()
        }
    }


    /**
     * Binds a MessageInfoV2 to the 18 placeholders of an upsert. The adapter is typed on Any, so
     * passing any other type fails with ClassCastException at the cast in bind.
     */
    class MessageInfoInsert(database: RoomDatabase) : EntityInsertionAdapter<Any>(database) {
        public override fun createQuery(): String =
            "INSERT OR REPLACE INTO `MessageInfoV2` (`messageId`,`title`,`content`,`imageUrl`,`comment`,`newsId`,`commentId`,`replyCommentId`,`replyComment`,`type`,`fromUid`,`toUid`,`nickname`,`avatar`,`time`,`action`,`status`,`isLike`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        /**
         * Placeholder positions follow the column list in createQuery: messageId is 1 and isLike
         * is 18. Reordering either side without the other would write values into the wrong
         * columns.
         */
        public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
            entity as MessageInfoV2
            statement.bindLong(1, entity.messageId)
            // Each nullable field is bound explicitly as NULL when absent, because
            // SupportSQLiteStatement bind methods take non-null values.
            if (entity.title == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, entity.title!!)
            }
            if (entity.content == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, entity.content!!)
            }
            if (entity.imageUrl == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, entity.imageUrl!!)
            }
            if (entity.comment == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, entity.comment!!)
            }
            if (entity.newsId == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, entity.newsId!!)
            }
            if (entity.commentId == null) {
                statement.bindNull(7)
            } else {
                statement.bindLong(7, entity.commentId!!)
            }
            if (entity.replyCommentId == null) {
                statement.bindNull(8)
            } else {
                statement.bindLong(8, entity.replyCommentId!!)
            }
            if (entity.replyComment == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, entity.replyComment!!)
            }
            if (entity.type == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, entity.type!!.toLong())
            }
            // fromUid, toUid, time and status are bound without null checks; the cursor readers
            // above read them back the same way.
            statement.bindLong(11, entity.fromUid)
            statement.bindLong(12, entity.toUid)
            if (entity.nickname == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, entity.nickname!!)
            }
            if (entity.avatar == null) {
                statement.bindNull(14)
            } else {
                statement.bindString(14, entity.avatar!!)
            }
            statement.bindLong(15, entity.time)
            if (entity.action == null) {
                statement.bindNull(16)
            } else {
                statement.bindString(16, entity.action!!)
            }
            statement.bindLong(17, entity.status.toLong())
            // Stores the like flag as 1 or 0, or as NULL when unknown, which is the reverse of the
            // mapping used by the readers.
            var isLikeInt =
                if (entity.isLike == null) null else if (entity.isLike!!) 1 else 0
            if (isLikeInt == null) {
                statement.bindNull(18)
            } else {
                statement.bindLong(18, isLikeInt.toLong())
            }
        }
    }

    /**
     * Binds a MessageOffset as uid, offset, max and type for the upsert used by update.
     */
    class MessageOffsetInsert(database: RoomDatabase) : EntityInsertionAdapter<Any>(database) {
        public override fun createQuery(): String =
            "INSERT OR REPLACE INTO `MessageOffsetV2` (`uid`,`offset`,`max`,`type`) VALUES (?,?,?,?)"

        public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
            entity as MessageOffset
            statement.bindLong(1, entity.uid)
            statement.bindLong(2, entity.offset)
            statement.bindLong(3, entity.max)
            statement.bindLong(4, entity.type.toLong())
        }
    }

    /**
     * Shared statement used by updateRead. Its first placeholder is the like value and the second
     * is the messageId.
     */
    class MessageLikeUpdate(database: RoomDatabase) : SharedSQLiteStatement(database) {
        public override fun createQuery(): String {
            return "UPDATE MessageInfoV2 SET isLike =? WHERE messageId =?"
        }
    }
}
