/*
 * Writes a NewsNotifyItem as one row with INSERT OR REPLACE, so a row clashing on a key or unique
 * column is replaced rather than rejected. Bind indices 1 to 16 follow the column list in
 * createQuery. NotifyItemDaoImpl.getNotifyItems reads the same columns back by name.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadevik.mitevel.news.export.data.NewsNotifyItem;

public final class NotifyItemInsertAdapter extends EntityInsertionAdapter<NewsNotifyItem> {
    public NotifyItemInsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `NewsNotifyItem` (`newsId`,`title`,`img`,`goto`,`extra`,`type`,`isSound`,`state`,`createdTime`,`isVibrate`,`isSilent`,`msgId`,`msgRecId`,`msgType`,`msgTime`,`msgLabel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, NewsNotifyItem value) {
        // Nullable strings bind SQL NULL explicitly, because bindString does not accept a null
        // argument.
        if (value.getNewsId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getNewsId());
        }
        if (value.getTitle() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getTitle());
        }
        if (value.getImg() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getImg());
        }
        if (value.getGoto() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getGoto());
        }
        if (value.getExtra() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getExtra());
        }
        stmt.bindLong(6, value.getType());
        final int soundFlag;
        // SQLite has no boolean type, so each flag is stored as 1 or 0; the reader treats any
        // non-zero value as true.
        soundFlag = value.isSound() ? 1 : 0;
        stmt.bindLong(7, soundFlag);
        stmt.bindLong(8, value.getState());
        stmt.bindLong(9, value.getCreatedTime());
        final int vibrateFlag;
        vibrateFlag = value.isVibrate() ? 1 : 0;
        stmt.bindLong(10, vibrateFlag);
        final int silentFlag;
        silentFlag = value.isSilent() ? 1 : 0;
        stmt.bindLong(11, silentFlag);
        // msgId, msgType and msgTime are bound as longs with no null case; msgRecId and msgLabel
        // may be NULL.
        stmt.bindLong(12, value.getMsgId());
        if (value.getMsgRecId() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.getMsgRecId());
        }
        stmt.bindLong(14, value.getMsgType());
        stmt.bindLong(15, value.getMsgTime());
        if (value.getMsgLabel() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.getMsgLabel());
        }
    }
}
