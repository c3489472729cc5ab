/*
 * Room data access for SearchEntity rows in MiteVelPublicDatabase, implementing MessageRecordDao.
 * Writes go through three helpers built once in the constructor: an insert adapter, an adapter
 * that deletes by the entity's content, and a shared delete-by-content statement. Each write runs
 * inside its own transaction. The two reads run fixed SELECT queries ordered by timestamp and map
 * each row to a SearchEntity.
 */
package app.storage;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.compat.JsonConverters;

import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;

import java.util.ArrayList;

import entity.SearchEntity;

public final class SearchEntityDao_Impl implements MessageRecordDao {
    public final RoomDatabase miteVelPublicDatabase;
    public final SearchEntityInsertAdapter searchEntityInsertAdapter;
    public final SearchEntityDeleteAdapter searchEntityDeleteAdapter;
    public final SearchEntityDeleteByContentStatement searchEntityDeleteByContentStatement;

    /**
     * The helpers are created once and reused for every call, and all of them target the database
     * passed in.
     */
    public SearchEntityDao_Impl(MiteVelPublicDatabase database) {
        this.miteVelPublicDatabase = database;
        searchEntityInsertAdapter = new SearchEntityInsertAdapter(database);
        searchEntityDeleteAdapter = new SearchEntityDeleteAdapter(database);
        searchEntityDeleteByContentStatement = new SearchEntityDeleteByContentStatement(database);
    }

    @Override
    public final void insert(SearchEntity searchEntity) {
        // Each method first asserts it is not inside a suspending transaction. endTransaction
        // commits only if setTransactionSuccessful was reached, so an exception from the adapter
        // rolls the insert back.
        this.miteVelPublicDatabase.assertNotSuspendingTransaction();
        this.miteVelPublicDatabase.beginTransaction();
        try {
            searchEntityInsertAdapter.insert(searchEntity);
            miteVelPublicDatabase.setTransactionSuccessful();
        } finally {
            miteVelPublicDatabase.endTransaction();
        }
    }

    @Override
    public final void update(SearchEntity searchEntity) {
        this.miteVelPublicDatabase.assertNotSuspendingTransaction();
        this.miteVelPublicDatabase.beginTransaction();
        try {
            // The adapter executes its DELETE bound to this entity's content inside the
            // transaction.
            searchEntityDeleteAdapter.handle(searchEntity);
            miteVelPublicDatabase.setTransactionSuccessful();
        } finally {
            miteVelPublicDatabase.endTransaction();
        }
    }

    @Override
    public final void deleteById(String str) {
        this.miteVelPublicDatabase.assertNotSuspendingTransaction();
        // The shared statement is acquired here and must be handed back with release; that happens
        // in finally, even if the delete throws.
        SupportSQLiteStatement statement = searchEntityDeleteByContentStatement.acquire();
        // A null argument binds SQL NULL, and since content = NULL is never true in SQL, such a
        // call deletes no rows.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        this.miteVelPublicDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            miteVelPublicDatabase.setTransactionSuccessful();
        } finally {
                miteVelPublicDatabase.endTransaction();
                searchEntityDeleteByContentStatement.release(statement);
        }

    }

    @Override
    public final ArrayList getAll() {
        // Newest first, capped at five rows, so the list holds between zero and five entities.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SearchEntity ORDER BY timestamp DESC LIMIT 5", 0);
        this.miteVelPublicDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.miteVelPublicDatabase, query, false, null);
        try {
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            ArrayList entities = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                entities.add(new SearchEntity(cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex), cursor.getLong(timestampIndex)));
            }
            return entities;
        } finally {
            cursor.close();
            // The cursor is closed before the query is released back to Room's pool.
            query.release();
        }

    }

    @Override
    public final ArrayList getPending() {
        // Ascending timestamp with LIMIT 1 picks the single oldest row; an empty table gives an
        // empty list, not null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SearchEntity ORDER BY timestamp LIMIT 1", 0);
        this.miteVelPublicDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.miteVelPublicDatabase, query, false, null);
        try {
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            ArrayList entities = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL content column becomes a null content; timestamp is read as a long with
                // no NULL check.
                entities.add(new SearchEntity(cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex), cursor.getLong(timestampIndex)));
            }
            return entities;
        } finally {
            cursor.close();
            query.release();
        }

    }
}
