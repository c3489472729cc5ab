/*
 * Tells Room how to write one PushMessage into the PushMessage table. createQuery lists eighteen
 * columns, and bind fills placeholders 1 to 18 in that same order from the entity's getters.
 * Because of INSERT OR IGNORE, a row whose key conflicts with an existing row is skipped silently
 * rather than replacing it.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.quadevik.mitevel.base.push.data.PushMessage;

public final class PushMessageInsertAdapter extends EntityInsertionAdapter {
    public PushMessageInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Placeholder positions follow this column list. Adding or reordering a column therefore
        // requires the matching change to every index in bind.
        return "INSERT OR IGNORE INTO `PushMessage` (`pushId`,`pushFrom`,`messageType`,`pushRecId`,`pushRecType`,`pushTitle`,`pushContent`,`pushImageURL`,`deeplink`,`isGroup`,`isSound`,`isVibrate`,`isSilent`,`isForeground`,`messageChannel`,`resourceID`,`resourceType`,`pushTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statementAcquire, Object pushMessage) {
        PushMessage pushMessage2 = (PushMessage) pushMessage;
        // Numeric fields are bound with bindLong and have no null branch. Text fields bind NULL
        // when their getter returns null.
        statementAcquire.bindLong(1, pushMessage2.getPushId());
        if (pushMessage2.getPushFrom() == null) {
            statementAcquire.bindNull(2);
        } else {
            statementAcquire.bindString(2, pushMessage2.getPushFrom());
        }
        statementAcquire.bindLong(3, pushMessage2.getMessageType());
        if (pushMessage2.getPushRecId() == null) {
            statementAcquire.bindNull(4);
        } else {
            statementAcquire.bindString(4, pushMessage2.getPushRecId());
        }
        if (pushMessage2.getPushRecType() == null) {
            statementAcquire.bindNull(5);
        } else {
            statementAcquire.bindString(5, pushMessage2.getPushRecType());
        }
        if (pushMessage2.getPushTitle() == null) {
            statementAcquire.bindNull(6);
        } else {
            statementAcquire.bindString(6, pushMessage2.getPushTitle());
        }
        if (pushMessage2.getPushContent() == null) {
            statementAcquire.bindNull(7);
        } else {
            statementAcquire.bindString(7, pushMessage2.getPushContent());
        }
        if (pushMessage2.getPushImageURL() == null) {
            statementAcquire.bindNull(8);
        } else {
            statementAcquire.bindString(8, pushMessage2.getPushImageURL());
        }
        if (pushMessage2.getDeeplink() == null) {
            statementAcquire.bindNull(9);
        } else {
            statementAcquire.bindString(9, pushMessage2.getDeeplink());
        }
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. For
        // example, isGroup true binds 1 at position 10.
        statementAcquire.bindLong(10, pushMessage2.isGroup() ? 1L : 0L);
        statementAcquire.bindLong(11, pushMessage2.isSound() ? 1L : 0L);
        statementAcquire.bindLong(12, pushMessage2.isVibrate() ? 1L : 0L);
        statementAcquire.bindLong(13, pushMessage2.isSilent() ? 1L : 0L);
        statementAcquire.bindLong(14, pushMessage2.isForeground() ? 1L : 0L);
        if (pushMessage2.getMessageChannel() == null) {
            statementAcquire.bindNull(15);
        } else {
            statementAcquire.bindString(15, pushMessage2.getMessageChannel());
        }
        if (pushMessage2.getResourceID() == null) {
            statementAcquire.bindNull(16);
        } else {
            statementAcquire.bindString(16, pushMessage2.getResourceID());
        }
        // Positions 17 and 18 close the list and match resourceType and pushTime, the last two
        // columns in createQuery.
        statementAcquire.bindLong(17, pushMessage2.getResourceType());
        statementAcquire.bindLong(18, pushMessage2.getPushTime());
    }
}
