/*
 * Overwrites every column of an existing News row, found by numeric id, with the values of the
 * passed entity. Indices 1 to 21 are bound the same way as in the insert adapter, and index 22
 * supplies the WHERE id. UPDATE OR ABORT makes a constraint violation abort the statement with an
 * error rather than replace or skip rows.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadevik.mitevel.news.export.data.News;

public final class NewsUpdateAdapter extends EntityDeletionOrUpdateAdapter<News> {
    public NewsUpdateAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // The SET list includes id itself, but indices 1 and 22 both come from getId(), so id is
        // rewritten to its own value; for example, id 42 gives SET id = 42 … WHERE id = 42.
        return "UPDATE OR ABORT `News` SET `id` = ?,`newsId` = ?,`from` = ?,`category` = ?,`title` = ?,`imageUrl` = ?,`time` = ?,`orderTs` = ?,`orderId` = ?,`dealUrl` = ?,`originUrl` = ?,`showTime` = ?,`likeCount` = ?,`likeStatus` = ?,`type` = ?,`layout` = ?,`commentNum` = ?,`isCollection` = ?,`recId` = ?,`content` = ?,`collectionTime` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, News value) {
        // Indices 1 to 21 must follow the SET list order; keep them in step with
        // NewsInsertAdapter.bind when columns change.
        stmt.bindLong(1, value.getId());
        // Nullable fields bind SQL NULL explicitly, because bindString does not accept a null
        // argument.
        if (value.getNewsId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getNewsId());
        }
        if (value.getFrom() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getFrom());
        }
        if (value.getCategory() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getCategory());
        }
        if (value.getTitle() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getTitle());
        }
        if (value.getImageUrl() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getImageUrl());
        }
        stmt.bindLong(7, value.getTime());
        stmt.bindLong(8, value.getOrderTs());
        if (value.getOrderId() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getOrderId());
        }
        if (value.getDealUrl() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getDealUrl());
        }
        if (value.getOriginUrl() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getOriginUrl());
        }
        stmt.bindLong(12, value.getShowTime());
        stmt.bindLong(13, value.getLikeCount());
        stmt.bindLong(14, value.getLikeStatus());
        if (value.getType() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindLong(15, value.getType());
        }
        if (value.getLayout() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindLong(16, value.getLayout());
        }
        if (value.getCommentNum() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindLong(17, value.getCommentNum());
        }
        stmt.bindLong(18, value.isCollection());
        if (value.getRecId() == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, value.getRecId());
        }
        if (value.getContent() == null) {
            stmt.bindNull(20);
        } else {
            stmt.bindString(20, value.getContent());
        }
        stmt.bindLong(21, value.getCollectionTime());
        // Key for the WHERE clause. If no row has this id, the update changes nothing and inserts
        // nothing.
        stmt.bindLong(22, value.getId());
    }
}
