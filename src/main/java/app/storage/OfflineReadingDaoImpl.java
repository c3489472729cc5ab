package app.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.compat.JsonConverters;
import sqlite.SqlStatement;
import com.fenmero.global.locale.location.QueryHelper;
import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;
import entity.CachedNewsEntry;

import java.util.ArrayList;

/**
 * DAO over the OfflineReadingEntity table. Every read closes its cursor and releases its query in
 * a finally block. Every write runs in its own transaction, so a throw rolls it back.
 */
public final class OfflineReadingDaoImpl implements DownloadTaskDao {
    public final RoomDatabase database;
    public final OfflineReadingInsertAdapter insertAdapter;
    public final OfflineReadingDeleteAllQuery deleteAllStatement;
    public final OfflineReadingMarkReadQuery updateStatusStatement;
    public final OfflineReadingDeleteAdapter replaceAdapter;

    /**
     * All statement objects are built once here and reused across calls. Each acquire of a shared
     * statement must therefore be matched by a release.
     */
    public OfflineReadingDaoImpl(MiteVelPublicDatabase database) {
        this.database = database;
        this.insertAdapter = new OfflineReadingInsertAdapter(database);
        this.replaceAdapter = new OfflineReadingDeleteAdapter(database);
        // The update adapter is constructed but not kept.
        new OfflineReadingUpdateAdapter(database);
        this.deleteAllStatement = new OfflineReadingDeleteAllQuery(database);
        this.updateStatusStatement = new OfflineReadingMarkReadQuery(database);
    }

    @Override
    public final ArrayList getTasksByGroup(String category) {
        // Takes one bound argument. All rows share the one category, so the ORDER BY effectively
        // sorts by ascending timestamp, with NULL timestamps first in SQLite.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.d(
                1, "SELECT * FROM OfflineReadingEntity WHERE category =?  ORDER BY category,timestamp");
        // A null category binds SQL NULL. "category = NULL" is never true, so the result is an
        // empty list, not the rows whose category is null.
        if (category == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, category);
        }
        RoomDatabase roomDatabase = this.database;
        roomDatabase.b();
        Cursor query = QueryHelper.query(roomDatabase, acquire);
        try {
            // Column positions are looked up by name once, before the loop, so the mapping does
            // not depend on column order in SELECT *.
            int columnIndex = JsonConverters.getColumnIndex(query, "news_id");
            int columnIndex2 = JsonConverters.getColumnIndex(query, "news");
            int columnIndex3 = JsonConverters.getColumnIndex(query, "content_path");
            int columnIndex4 = JsonConverters.getColumnIndex(query, "category");
            int columnIndex5 = JsonConverters.getColumnIndex(query, "cover");
            int columnIndex6 = JsonConverters.getColumnIndex(query, "image_paths");
            int columnIndex7 = JsonConverters.getColumnIndex(query, "readed");
            int columnIndex8 = JsonConverters.getColumnIndex(query, "timestamp");
            // Capacity is set to the row count, so the list never grows while it fills.
            ArrayList<CachedNewsEntry> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                Long timestamp = null;
                String string = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                String string2 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                // readed is read as a plain int with no null check; only timestamp keeps NULL as a
                // null Long.
                int i = query.getInt(columnIndex7);
                if (!query.isNull(columnIndex8)) {
                    timestamp = Long.valueOf(query.getLong(columnIndex8));
                }
                arrayList.add(new CachedNewsEntry(string, string2, string3, string4, string5, string6, i, timestamp));
            }
            return arrayList;
        } finally {
            // Closes the cursor before releasing the query; both still run if mapping a row
            // throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public final void updateState(int state, String newsId) {
        // Binds state to placeholder 1 and newsId to placeholder 2; this order is fixed by the
        // OfflineReadingMarkReadQuery statement text.
        RoomDatabase roomDatabase = this.database;
        roomDatabase.b();
        SharedSQLiteStatement sharedSQLiteStatement = this.updateStatusStatement;
        SqlStatement statementExecute = sharedSQLiteStatement.acquire();
        statementExecute.bindLong(1, state);
        // A null newsId binds SQL NULL instead of throwing.
        if (newsId == null) {
            statementExecute.bindNull(2);
        } else {
            statementExecute.bindString(2, newsId);
        }
        // The statement is acquired before the transaction begins and released only after it ends,
        // so it stays held for the whole write.
        roomDatabase.beginTransaction();
        try {
            statementExecute.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran. An exception from the
            // update skips that call, and the change is rolled back.
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(statementExecute);
        }
    }

    @Override
    public final CachedNewsEntry findTask(String newsId) {
        // Returns at most one entry, built from the first row, or null when no row matches. A null
        // newsId matches nothing, since "news_id = NULL" is never true.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.d(1, "SELECT * FROM OfflineReadingEntity WHERE news_id =?");
        if (newsId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, newsId);
        }
        RoomDatabase roomDatabase = this.database;
        roomDatabase.b();
        Cursor query = QueryHelper.query(roomDatabase, acquire);
        try {
            int columnIndex = JsonConverters.getColumnIndex(query, "news_id");
            int columnIndex2 = JsonConverters.getColumnIndex(query, "news");
            int columnIndex3 = JsonConverters.getColumnIndex(query, "content_path");
            int columnIndex4 = JsonConverters.getColumnIndex(query, "category");
            int columnIndex5 = JsonConverters.getColumnIndex(query, "cover");
            int columnIndex6 = JsonConverters.getColumnIndex(query, "image_paths");
            int columnIndex7 = JsonConverters.getColumnIndex(query, "readed");
            int columnIndex8 = JsonConverters.getColumnIndex(query, "timestamp");
            CachedNewsEntry cachedNewsEntry = null;
            if (query.moveToFirst()) {
                String string = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                String string2 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                int i = query.getInt(columnIndex7);
                // timestamp stays null when the column is NULL; readed is read without a null
                // check.
                cachedNewsEntry = new CachedNewsEntry(string, string2, string3, string4, string5, string6, i, query.isNull(columnIndex8) ? null : Long.valueOf(query.getLong(columnIndex8)));
            }
            return cachedNewsEntry;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final ArrayList getAllTasks() {
        // Takes no bound arguments. Ordering by category first keeps each category's entries
        // contiguous, oldest timestamp first within a category.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.d(
                0, "SELECT * FROM OfflineReadingEntity ORDER BY category,timestamp");
        RoomDatabase roomDatabase = this.database;
        roomDatabase.b();
        Cursor query = QueryHelper.query(roomDatabase, acquire);
        try {
            int columnIndex = JsonConverters.getColumnIndex(query, "news_id");
            int columnIndex2 = JsonConverters.getColumnIndex(query, "news");
            int columnIndex3 = JsonConverters.getColumnIndex(query, "content_path");
            int columnIndex4 = JsonConverters.getColumnIndex(query, "category");
            int columnIndex5 = JsonConverters.getColumnIndex(query, "cover");
            int columnIndex6 = JsonConverters.getColumnIndex(query, "image_paths");
            int columnIndex7 = JsonConverters.getColumnIndex(query, "readed");
            int columnIndex8 = JsonConverters.getColumnIndex(query, "timestamp");
            ArrayList<CachedNewsEntry> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                Long timestamp = null;
                String string = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                String string2 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                int i = query.getInt(columnIndex7);
                if (!query.isNull(columnIndex8)) {
                    timestamp = Long.valueOf(query.getLong(columnIndex8));
                }
                arrayList.add(new CachedNewsEntry(string, string2, string3, string4, string5, string6, i, timestamp));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Runs the shared delete-all statement in one transaction; a failure leaves the table
     * untouched.
     */
    @Override
    public final void deleteAll() {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.b();
        SharedSQLiteStatement sharedSQLiteStatement = this.deleteAllStatement;
        SqlStatement statementExecute = sharedSQLiteStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            statementExecute.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(statementExecute);
        }
    }

    /**
     * Writes through the insert adapter inside a transaction. Conflict handling is whatever
     * OfflineReadingInsertAdapter's statement declares.
     */
    @Override
    public final void insertTask(CachedNewsEntry cachedNewsEntry) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.e(cachedNewsEntry);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Writes through replaceAdapter in its own transaction; a throw rolls back the change.
     */
    @Override
    public final void updateTask(CachedNewsEntry cachedNewsEntry) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.beginTransaction();
        try {
            this.replaceAdapter.handle(cachedNewsEntry);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
