package app.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.compat.JsonConverters;

import com.fenmero.global.locale.location.QueryHelper;
import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;

import java.util.ArrayList;

import entity.SearchEntity;

public final class SearchEntityDao_Impl implements MessageRecordDao {
    public final RoomDatabase miteVelPublicDatabase;
    public final SearchEntityInsertAdapter searchEntityInsertAdapter;
    public final SearchEntityDeleteAdapter searchEntityDeleteAdapter;
    public final SearchEntityDeleteByContentStatement searchEntityDeleteByContentStatement;

    public SearchEntityDao_Impl(MiteVelPublicDatabase database) {
        this.miteVelPublicDatabase = database;
        searchEntityInsertAdapter = new SearchEntityInsertAdapter(database);
        searchEntityDeleteAdapter = new SearchEntityDeleteAdapter(database);
        searchEntityDeleteByContentStatement = new SearchEntityDeleteByContentStatement(database);
    }

    /**
     * e() runs inside the try, so p() is reached only when it returns normally. k() in finally
     * runs on either path.
     */
    @Override
    public final void insert(SearchEntity searchEntity) {
        this.miteVelPublicDatabase.b();
        this.miteVelPublicDatabase.c();
        try {
            searchEntityInsertAdapter.e(searchEntity);
            miteVelPublicDatabase.p();
        } finally {
            miteVelPublicDatabase.k();
        }
    }

    /**
     * Removes the row whose content equals the entity's content, through the delete adapter. The
     * timestamp is not used.
     */
    @Override
    public final void update(SearchEntity searchEntity) {
        this.miteVelPublicDatabase.b();
        this.miteVelPublicDatabase.c();
        try {
            searchEntityDeleteAdapter.e(searchEntity);
            miteVelPublicDatabase.p();
        } finally {
            miteVelPublicDatabase.k();
        }
    }

    /**
     * The argument is matched against the content column. The statement is bound before c(), and
     * it is passed back in the finally block after k(), so that runs even if w() throws.
     */
    @Override
    public final void deleteById(String str) {
        this.miteVelPublicDatabase.b();
        c1.f_2 statement = searchEntityDeleteByContentStatement.a();
        if (str == null) {
            statement.r0(1);
        } else {
            statement.s(1, str);
        }
        this.miteVelPublicDatabase.c();
        try {
            statement.w();
            miteVelPublicDatabase.p();
        } finally {
                miteVelPublicDatabase.k();
                searchEntityDeleteByContentStatement.c(statement);
        }

    }

    /**
     * Returns at most five rows, newest timestamp first. An empty table gives an empty list.
     */
    @Override
    public final ArrayList getAll() {
        androidx.room.c0_2 query = androidx.room.c0_2.d(0,  "SELECT * FROM SearchEntity ORDER BY timestamp DESC LIMIT 5");
        this.miteVelPublicDatabase.b();
        Cursor cursor = QueryHelper.query(this.miteVelPublicDatabase, query);
        try {
            int contentIndex = JsonConverters.getColumnIndexOrThrow(cursor, "content");
            int timestampIndex = JsonConverters.getColumnIndexOrThrow(cursor, "timestamp");
            ArrayList entities = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                entities.add(new SearchEntity(cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex), cursor.getLong(timestampIndex)));
            }
            return entities;
        } finally {
            // Both run whether or not reading the rows throws.
            cursor.close();
            query.g();
        }

    }

    /**
     * Ascending order with LIMIT 1 yields only the oldest row, so the list has zero or one
     * element. Among equal timestamps, the query does not fix which row comes back.
     */
    @Override
    public final ArrayList getPending() {
        androidx.room.c0_2 query = androidx.room.c0_2.d(0, "SELECT * FROM SearchEntity ORDER BY timestamp LIMIT 1");
        this.miteVelPublicDatabase.b();
        Cursor cursor = QueryHelper.query(this.miteVelPublicDatabase, query);
        try {
            int contentIndex = JsonConverters.getColumnIndexOrThrow(cursor, "content");
            int timestampIndex = JsonConverters.getColumnIndexOrThrow(cursor, "timestamp");
            ArrayList entities = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                entities.add(new SearchEntity(cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex), cursor.getLong(timestampIndex)));
            }
            return entities;
        } finally {
            cursor.close();
            query.g();
        }

    }
}
