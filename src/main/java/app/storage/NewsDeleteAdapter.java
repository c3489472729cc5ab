/*
 * Deletes one News row by its numeric id. Only getId() is bound, so no other field of the passed
 * News affects which row is removed.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadevik.mitevel.news.export.data.News;

public final class NewsDeleteAdapter extends EntityDeletionOrUpdateAdapter<News> {
    public NewsDeleteAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `News` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, News value) {
        stmt.bindLong(1, value.getId());
    }
}
