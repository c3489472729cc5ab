/*
 * Tells Room how to delete one PushMessage: the statement matches on pushId, and bind supplies
 * that entity's id as the single argument.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.quadevik.mitevel.base.push.data.PushMessage;

public final class PushMessageDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public PushMessageDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `PushMessage` WHERE `pushId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statementAcquire, Object pushMessage) {
        // pushId is bound with bindLong and has no null branch, unlike the text columns in the
        // insert adapter.
        statementAcquire.bindLong(1, ((PushMessage) pushMessage).getPushId());
    }
}
