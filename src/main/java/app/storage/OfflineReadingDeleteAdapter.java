/*
 * Room helper that deletes the OfflineReadingEntity row whose news_id equals the entry's newsId.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;

import entity.CachedNewsEntry;

public final class OfflineReadingDeleteAdapter extends EntityDeletionOrUpdateAdapter<CachedNewsEntry> {
    @Override
    public final String createQuery() {
        return "DELETE FROM `OfflineReadingEntity` WHERE `news_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, CachedNewsEntry cachedNewsEntry) {
        String str = cachedNewsEntry.newsId;
        // This is the only placeholder. A null newsId binds SQL NULL, and since news_id = NULL is
        // never true, such an entry deletes no row.
        if (str == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, str);
        }
    }

    public OfflineReadingDeleteAdapter(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }
}
