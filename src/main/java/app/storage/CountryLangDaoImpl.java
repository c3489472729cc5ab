/*
 * Room data-access code for the CountryLangEntity table. insert and deleteAll run inside a
 * transaction, through a prepared adapter or a shared statement. count and getAll run one-off
 * queries and release their cursor and query object in finally blocks. getAll maps each row back
 * into a CountryLangEntity.
 */
package app.storage;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.compat.JsonConverters;

import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;
import com.quadevik.mitevel.base.local.data.CountryLangEntity;

import java.util.ArrayList;

public final class CountryLangDaoImpl implements CountryLangDao {
    public final RoomDatabase database;
    public final CountryLangDeleteAllQuery deleteAllQuery;
    public final CountryLangInsertAdapter insertAdapter;

    /**
     * All statement helpers are tied to the same database instance that the methods open
     * transactions on.
     */
    public CountryLangDaoImpl(MiteVelPublicDatabase miteVelPublicDatabase) {
        this.database = miteVelPublicDatabase;
        this.insertAdapter = new CountryLangInsertAdapter(miteVelPublicDatabase);
        new CountryLangDeleteAdapter(miteVelPublicDatabase);
        this.deleteAllQuery = new CountryLangDeleteAllQuery(miteVelPublicDatabase);
    }

    @Override
    public final void insert(CountryLangEntity countryLangEntity) {
        RoomDatabase roomDatabase = this.database;
        // Room throws here if this is called from inside a suspending transaction, which these
        // blocking calls cannot join.
        roomDatabase.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(countryLangEntity);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final int count() {
        // No bind arguments; the pooled query object must be released, which is done in finally
        // after closing the cursor.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT count(*) as num FROM CountryLangEntity", 0);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            // A cursor with no row gives 0 instead of failing.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final void deleteAll() {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.deleteAllQuery;
        // The shared statement is taken before the transaction and handed back in finally, so
        // later deleteAll calls can reuse it.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(acquire);
        }
    }

    @Override
    public final ArrayList getAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM CountryLangEntity", 0);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            // Column positions are resolved once by name, throwing if any is missing, so the loop
            // can read by index.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "lang");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "country");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "show");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "isChoose");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Nullable text columns become null rather than being read as strings.
                String string = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                String string2 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                boolean z = true;
                // isChoose is an integer column: 0 reads as false and any other value as true,
                // matching the 1 or 0 the insert adapter writes.
                if (query.getInt(columnIndex4) == 0) {
                    z = false;
                }
                arrayList.add(new CountryLangEntity(string, string2, string3, z));
            }
            // An empty table yields an empty list, not null.
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
