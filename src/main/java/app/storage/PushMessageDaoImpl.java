/*
 * Stores PushMessage rows through Room and returns the row id of each insert. The constructor
 * binds the insertion adapter to the same database that insert later opens its transaction on.
 */
package app.storage;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.quadevik.mitevel.base.push.data.PushMessage;

public final class PushMessageDaoImpl implements PushMessageDao {
    public final RoomDatabase __db;
    public final PushMessageInsertAdapter __insertionAdapterOfPushMessage;

    public PushMessageDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfPushMessage = new PushMessageInsertAdapter(roomDatabase);
        new PushMessageDeleteAdapter(roomDatabase);
    }

    @Override
    public final long insert(PushMessage pushMessage2) {
        long jInsertAndReturnId;
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            PushMessageInsertAdapter insertionAdapter = this.__insertionAdapterOfPushMessage;
            // Acquiring, binding and executing by hand, instead of calling insert, yields the new
            // row id. executeInsert returns -1 when nothing was inserted, for example when INSERT
            // OR IGNORE skips a row whose key already exists.
            SupportSQLiteStatement acquire = insertionAdapter.acquire();
            try {
                insertionAdapter.bind(acquire, pushMessage2);
                jInsertAndReturnId = acquire.executeInsert();
            } finally {
                // The statement is released even if binding or executing throws, and this happens
                // before the outer finally ends the transaction.
                insertionAdapter.release(acquire);
            }
            roomDatabase.setTransactionSuccessful();
            return jInsertAndReturnId;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
