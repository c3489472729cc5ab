/*
 * Room helper that writes one CachedNewsEntry as a row of OfflineReadingEntity, mapping its eight
 * fields, in order, to the eight placeholders of the insert. Text and timestamp fields may be null
 * and then bind SQL NULL.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;

import entity.CachedNewsEntry;

public final class OfflineReadingInsertAdapter extends EntityInsertionAdapter<CachedNewsEntry> {
    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that clashes on a unique or primary key is replaced instead of
        // the insert failing.
        return "INSERT OR REPLACE INTO `OfflineReadingEntity` (`news_id`,`news`,`content_path`,`category`,`cover`,`image_paths`,`readed`,`timestamp`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, CachedNewsEntry cachedNewsEntry) {
        CachedNewsEntry cachedNewsEntry2 = cachedNewsEntry;
        // Index 1 is news_id; each text column after it repeats this null check, so a missing
        // value becomes SQL NULL.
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
        // readed is bound directly as a number with no null branch, unlike the columns around it.
        sqlStatement.bindLong(7, cachedNewsEntry2.readed);
        // timestamp is a boxed Long, so a null stays NULL in the table instead of becoming 0.
        Long l = cachedNewsEntry2.timestamp;
        if (l == null) {
            sqlStatement.bindNull(8);
        } else {
            sqlStatement.bindLong(8, l.longValue());
        }
    }

    public OfflineReadingInsertAdapter(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }
}
