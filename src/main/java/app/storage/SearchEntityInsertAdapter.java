package app.storage;

import androidx.room.EntityInsertionAdapter;

import sqlite.SqlStatement;
import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;
import entity.SearchEntity;

public final class SearchEntityInsertAdapter extends EntityInsertionAdapter {
    public SearchEntityInsertAdapter(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR REPLACE: on a key conflict, the stored row is removed and replaced by this one
        // instead of failing.
        return "INSERT OR REPLACE INTO `SearchEntity` (`content`,`timestamp`) VALUES (?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SqlStatement statementAcquire, Object searchEntity) {
        SearchEntity searchEntity2 = (SearchEntity) searchEntity;
        // A null content binds NULL. timestamp is a primitive long and is always bound at index 2.
        String content = searchEntity2.content;
        if (content == null) {
            statementAcquire.bindNull(1);
        } else {
            statementAcquire.bindString(1, content);
        }
        statementAcquire.bindLong(2, searchEntity2.timestamp);
    }
}
