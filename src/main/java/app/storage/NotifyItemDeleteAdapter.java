/*
 * Deletes NewsNotifyItem rows whose newsId equals the item's newsId; no other field is consulted.
 * A null newsId binds NULL, and since newsId = NULL is never true in SQL, nothing is deleted.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadevik.mitevel.news.export.data.NewsNotifyItem;

public final class NotifyItemDeleteAdapter extends EntityDeletionOrUpdateAdapter<NewsNotifyItem> {
    public NotifyItemDeleteAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `NewsNotifyItem` WHERE `newsId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, NewsNotifyItem value) {
        if (value.getNewsId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getNewsId());
        }
    }
}
