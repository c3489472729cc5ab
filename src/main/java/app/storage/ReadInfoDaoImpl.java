/*
 * Reads, adds and clears rows in the ReadInfo table through Room. getAll maps every row into a
 * ReadInfo using a pooled query. insert delegates to the insertion adapter inside a transaction,
 * and deleteAll runs the shared, parameterless delete statement inside a transaction. Each method
 * first asserts that it is not being called from a foreign suspending transaction.
 */
package app.storage;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.compat.JsonConverters;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;
import com.quadevik.mitevel.news.export.data.ReadInfo;

import java.util.ArrayList;

public final class ReadInfoDaoImpl implements ReadInfoDao {
    public final RoomDatabase __db;
    public final ReadInfoInsertAdapter __insertionAdapterOfReadInfo;
    public final DeleteReadInfoQuery __preparedStmtOfDeleteAll;

    public ReadInfoDaoImpl(MiteVelPublicDatabase miteVelPublicDatabase) {
        this.__db = miteVelPublicDatabase;
        this.__insertionAdapterOfReadInfo = new ReadInfoInsertAdapter(miteVelPublicDatabase);
        this.__preparedStmtOfDeleteAll = new DeleteReadInfoQuery(miteVelPublicDatabase);
    }

    @Override
    public final ArrayList getAll() {
        // The query has no arguments and no ORDER BY, so rows come back in whatever order SQLite
        // returns them, and callers should not rely on that order.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM ReadInfo", 0);
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQueryAcquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursorQuery, "orderId");
            int columnIndex2 = CursorUtil.getColumnIndex(cursorQuery, "newsId");
            int columnIndex3 = CursorUtil.getColumnIndex(cursorQuery, "time");
            int columnIndex4 = CursorUtil.getColumnIndex(cursorQuery, "timestamp");
            ArrayList<ReadInfo> arrayList = new ArrayList<>(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // orderId and newsId keep NULL as null, but time and timestamp are read with
                // getLong and no null check.
                String string = null;
                String string2 = cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex);
                if (!cursorQuery.isNull(columnIndex2)) {
                    string = cursorQuery.getString(columnIndex2);
                }
                arrayList.add(new ReadInfo(string2, string, cursorQuery.getLong(columnIndex3), cursorQuery.getLong(columnIndex4)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when mapping throws.
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    @Override
    public final void insert(ReadInfo readInfo) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // The adapter uses INSERT OR REPLACE, so inserting a ReadInfo whose key already exists
            // overwrites that row.
            this.__insertionAdapterOfReadInfo.insert(readInfo);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.__preparedStmtOfDeleteAll;
        // The statement is acquired before the transaction and released after it ends, so it is
        // returned for reuse whether or not the delete succeeds.
        SupportSQLiteStatement statementAcquire = sharedSQLiteStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            statementAcquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(statementAcquire);
        }
    }
}
