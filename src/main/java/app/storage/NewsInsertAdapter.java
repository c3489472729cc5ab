/*
 * Writes a whole News entity as one row, binding each field to its placeholder in the INSERT
 * statement. INSERT OR REPLACE means a row that clashes with an existing one on a key or unique
 * column replaces it instead of failing. This is what lets NewsDaoImpl.saveNews act as an upsert.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadevik.mitevel.news.export.data.News;

public final class NewsInsertAdapter extends EntityInsertionAdapter<News> {
    public NewsInsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // The 21 column names are in the same order as bind indices 1 to 21 below; reordering one
        // side without the other stores values in the wrong columns.
        return "INSERT OR REPLACE INTO `News` (`id`,`newsId`,`from`,`category`,`title`,`imageUrl`,`time`,`orderTs`,`orderId`,`dealUrl`,`originUrl`,`showTime`,`likeCount`,`likeStatus`,`type`,`layout`,`commentNum`,`isCollection`,`recId`,`content`,`collectionTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, News value) {
        stmt.bindLong(1, value.getId());
        // Each nullable field binds SQL NULL explicitly, because bindString does not accept a null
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
        // time and orderTs are primitive longs, so they always bind a number.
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
        // type, layout and commentNum are boxed Integers: null is stored as NULL, and any other
        // value is widened to long by bindLong.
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
        // isCollection goes through bindLong directly as an int, unlike the boolean flags that the
        // notify item adapter turns into 1 or 0.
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
    }
}
