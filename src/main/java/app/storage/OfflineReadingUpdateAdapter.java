/*
 * Room helper that overwrites an OfflineReadingEntity row from a CachedNewsEntry. Placeholders 1
 * to 8 set every column, in the same order as the insert adapter, and placeholder 9 selects the
 * row by news_id.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;

import entity.CachedNewsEntry;

public final class OfflineReadingUpdateAdapter extends EntityDeletionOrUpdateAdapter<CachedNewsEntry> {
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement and undo its changes, and
        // the error reaches the caller.
        return "UPDATE OR ABORT `OfflineReadingEntity` SET `news_id` = ?,`news` = ?,`content_path` = ?,`category` = ?,`cover` = ?,`image_paths` = ?,`readed` = ?,`timestamp` = ? WHERE `news_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, CachedNewsEntry cachedNewsEntry) {
        CachedNewsEntry cachedNewsEntry2 = cachedNewsEntry;
        String str = cachedNewsEntry2.newsId;
        if (str == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, str);
        }
        String str2 = cachedNewsEntry2.news;
        if (str2 == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, str2);
        }
        String str3 = cachedNewsEntry2.contentPath;
        if (str3 == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, str3);
        }
        String str4 = cachedNewsEntry2.category;
        if (str4 == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, str4);
        }
        String str5 = cachedNewsEntry2.cover;
        if (str5 == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, str5);
        }
        String str6 = cachedNewsEntry2.imagePaths;
        if (str6 == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindString(6, str6);
        }
        // readed has no null branch and is bound directly as a number.
        sqlStatement.bindLong(7, cachedNewsEntry2.readed);
        // A null timestamp is stored as NULL, not 0.
        Long l = cachedNewsEntry2.timestamp;
        if (l == null) {
            sqlStatement.bindNull(8);
        } else {
            sqlStatement.bindLong(8, l.longValue());
        }
        // newsId is bound a second time for the WHERE clause, so news_id is rewritten to its own
        // value. A null newsId matches no row, since = NULL is never true, and nothing is updated.
        String str7 = cachedNewsEntry2.newsId;
        if (str7 == null) {
            sqlStatement.bindNull(9);
        } else {
            sqlStatement.bindString(9, str7);
        }
    }

    public OfflineReadingUpdateAdapter(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }
}
